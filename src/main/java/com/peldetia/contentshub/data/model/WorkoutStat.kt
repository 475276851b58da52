/*
 * Pairs the period workout statistics with a balance held as a WorkoutPoint.
 */
package com.peldetia.contentshub.data.model

data class WorkoutStat (
    val workout: WorkoutStatInner,
    val balance: WorkoutPoint,
)
