/*
 * Holds the per-app settings that AppDoc.launchInfo copies from its fields.
 */
package com.peldetia.contentshub.data.model

data class AppLaunchInfo(
    val packageName: String,
    val pedal: String,
    val controller: Controller,
    val control: Int,
    val threshold: Int,
    val multiplier: Float
)
