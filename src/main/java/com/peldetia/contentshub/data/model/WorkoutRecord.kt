/*
 * One workout sample of torque, rpm and duration, each an integer read from the matching JSON key.
 */
package com.peldetia.contentshub.data.model

import com.google.gson.annotations.SerializedName

data class WorkoutRecord(
    @SerializedName("torque")
    val torque: Int,

    @SerializedName("rpm")
    val rpm: Int,

    @SerializedName("duration")
    val duration: Int
)
