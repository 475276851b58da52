/*
 * Image entry pairing an image string with an id.
 */
package com.peldetia.contentshub.data.model

data class DetailImage(
    val img: String,
    val id: String
)
