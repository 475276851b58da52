/*
 * Groups the same set of figures for the total, today, monthly and weekly periods.
 */
package com.peldetia.contentshub.data.model

data class WorkoutStatInner(
    val total: WorkoutStatElement,
    val today: WorkoutStatElement,
    val monthly: WorkoutStatElement,
    val weekly: WorkoutStatElement,
)
