/*
 * Workout response where every metric except id is nullable, so callers must handle absent values.
 */
package com.peldetia.contentshub.data.model

data class ResponseWorkout(
    val id: String,
    val distance: Long?,
    val calorie: Long?,
    val timeLimit: Long?,
    val pointLimit: Long?,
    val point: Long?
)
