/*
 * Four float amounts for a user's balance: remaining, gained, consumed and exchanged.
 */
package com.peldetia.contentshub.data.model

data class UserBalance(
    val remain: Float,
    val gain: Float,
    val consume: Float,
    val exchange: Float
)
