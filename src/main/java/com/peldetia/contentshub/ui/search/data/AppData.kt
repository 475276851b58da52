/*
 * Holds one searchable app entry: display name, icon resource, pedal key and package name.
 */
package com.peldetia.contentshub.ui.search.data

data class AppData(
    var name: String,
    var imgRes: Int,
    var pedalKey: String = "",
    var pkgName: String
)
