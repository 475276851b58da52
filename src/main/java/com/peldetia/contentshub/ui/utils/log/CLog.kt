package com.peldetia.contentshub.ui.utils.log

import android.util.Log

/**
 * Log calls of the app, passed on to android.util.Log.
 */
object CLog {
    fun w(tag: String, msg: String) {
        Log.w(tag, msg)
    }
}
