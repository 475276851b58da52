package com.peldetia.contentshub.data.model

/**
 * The login QR text. expireTime and currentTime are server times in milliseconds, so their
 * difference is how long this code stays valid.
 */
data class QrCode(
    val qr: String,
    val expireTime: Long,
    val currentTime: Long
)
