/*
 * Holds two shared string constants used as tags elsewhere.
 */
package com.peldetia.contentshub.ui.utils

object AppTag {
    val TAG = "content_app"
    val SETTING_FRAG_TAG = "setting_fragment"
}
