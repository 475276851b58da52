/*
 * User profile holding gender, birth date, height, weight and a nested balance; Gson fills each
 * field from the JSON key named in its annotation.
 */
package com.peldetia.contentshub.data.model

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * Only nickname is declared nullable; every other field is typed as non-null.
 */
data class UserInfo(
    @SerializedName("uniqueId")
    val uniqueId: String,

    @SerializedName("nickname")
    val nickname: String?,

    @SerializedName("gender")
    val gender: Int,

    @SerializedName("birth")
    val birth: Date,

    @SerializedName("height")
    val height: Float,

    @SerializedName("weight")
    val weight: Float,

    @SerializedName("balance")
    val balance: UserBalance
)
