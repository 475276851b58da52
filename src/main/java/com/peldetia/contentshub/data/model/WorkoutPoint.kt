/*
 * Point counts grouped by day, week, month and all-time total.
 */
package com.peldetia.contentshub.data.model

data class WorkoutPoint(
    val today: Int,
    val weekly: Int,
    val monthly: Int,
    val total: Int
)
