/*
 * Holds one app entry read with Gson, where the JSON keys "package" and "globalMultiplier" map to
 * renamed fields, and from which the launch settings are derived.
 */
package com.peldetia.contentshub.data.model

import com.google.gson.annotations.SerializedName

data class AppDoc(

    val tags: List<String>,
    val rateTotal: Int,
    val rateCount: Double,
    val rateAverage: Int,
    val name: String,
    @SerializedName("package")
    val packageName: String?,
    val pedal: String,
    val icon: String?,
    val backgroundImage: String?,
    val id: String,
    val category: Category?,
    val controller: Controller,
    val control: Int,
    val threshold: Int,
    @SerializedName("globalMultiplier")
    val multiplier: Float,
    var isFavorite: Boolean
) {
    /**
     * Built anew from the current fields on every read; a null packageName becomes an empty
     * string, so the result never holds null.
     */
    val launchInfo: AppLaunchInfo
        get() = AppLaunchInfo(
            packageName ?: "",
            pedal,
            controller,
            control,
            threshold,
            multiplier
        )
}
