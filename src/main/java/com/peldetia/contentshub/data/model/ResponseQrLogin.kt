/*
 * Holds the token and user profile returned for a QR-code login.
 */
package com.peldetia.contentshub.data.model

import com.google.gson.annotations.SerializedName

data class ResponseQrLogin(
    @SerializedName("token")
    val token: String,

    @SerializedName("user")
    val user: UserInfo,
)
