/*
 * Gson model that wraps the list of workout records found under the "records" key.
 */
package com.peldetia.contentshub.data.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class WorkoutRecords(
    @SerializedName("records")
    val records: ArrayList<WorkoutRecord>,
)
