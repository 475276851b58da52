package com.peldetia.contentshub.data.model

/**
 * Answer of the login long poll. value is the id of the user who logged in, and version is sent
 * back with the next poll.
 */
data class ResponseQrCheck(
    val version: Long,
    val value: String
)
