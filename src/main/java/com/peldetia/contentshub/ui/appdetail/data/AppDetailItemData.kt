/*
 * Pairs an id with a drawable resource id for one image.
 */
package com.peldetia.contentshub.ui.appdetail.data

data class AppDetailItemData(
    var id: Int,
    var imgRes: Int
) {
}
