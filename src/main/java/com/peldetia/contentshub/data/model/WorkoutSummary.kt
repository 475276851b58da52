/*
 * Response body of the bike workout query, with non-null distance, point, duration and calorie
 * totals.
 */
package com.peldetia.contentshub.data.model

data class WorkoutSummary (
    val distance: Long,
    val point: Long,
    val duration: Double,
    val calorie: Long,
)
