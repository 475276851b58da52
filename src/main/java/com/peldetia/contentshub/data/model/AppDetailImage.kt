/*
 * Pairs an image id with its loc string.
 */
package com.peldetia.contentshub.data.model

data class AppDetailImage(
    val _id: String,
    val loc: String
)
