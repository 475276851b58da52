/*
 * Pairs a User with its token; token has no annotation, so Gson maps it by property name.
 */
package com.peldetia.contentshub.data.model

import com.google.gson.annotations.SerializedName

data class UserLoginInfo(
    @SerializedName("user")
    val user: User,
    val token: String
)
