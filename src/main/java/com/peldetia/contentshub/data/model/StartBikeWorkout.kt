/*
 * Record of a started bike workout: user, distance, identifier and integer status code.
 */
package com.peldetia.contentshub.data.model

data class StartBikeWorkout(
    val userId: String,
    val distance: Long,
    val _id: String,
    val status: Int
)
