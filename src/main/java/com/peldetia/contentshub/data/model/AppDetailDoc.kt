/*
 * Holds an app's detail record, with Gson mapping the JSON keys package and globalMultiplier onto
 * packageName and multiplier. getLaunchInfo copies only the launch settings into an AppLaunchInfo
 * and leaves the display data behind. isFavorite is the only mutable field.
 */
package com.peldetia.contentshub.data.model

import com.google.gson.annotations.SerializedName

data class AppDetailDoc(
    val id: String,
    @SerializedName("package") val packageName:  String,
    val icon: String,
    val name: String,
    val description: String,
    val backgroundImage: String?,
    val tags: List<String>,
    val detailImages: List<DetailImage>,
    val rateTotal: Int,
    val rateCount: Int,

    val controller: Controller,
    val pedal: String,
    val control: Int,
    val threshold: Int,
    @SerializedName("globalMultiplier") val multiplier: Float,

    var isFavorite: Boolean
) {

    fun getLaunchInfo(): AppLaunchInfo {
        return AppLaunchInfo(
            packageName, pedal, controller, control, threshold, multiplier
        )
    }
}
