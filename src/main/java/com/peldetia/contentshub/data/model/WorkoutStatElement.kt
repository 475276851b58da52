/*
 * One set of distance, duration and calorie figures, each of which may be null.
 */
package com.peldetia.contentshub.data.model

data class WorkoutStatElement(
    val distance: Int?,
    val duration: Double?,
    val calorie: Int?,
)
