/*
 * Holds one app's detail data for Gson parsing; the JSON key "package" maps to pkgName, and detail
 * images sit in a mutable ArrayList.
 */
package com.peldetia.contentshub.data.model

import com.google.gson.annotations.SerializedName

data class AppInfo(
    val id: String,
    @SerializedName("package")
    val pkgName: String,
    val name: String,
    val icon: Icon,
    val category: String,
    val description: String,
    @SerializedName("detailImages")
    val detailImages: ArrayList<AppDetailImage>,
    val tags: List<String>,
    val pedal: String
)
