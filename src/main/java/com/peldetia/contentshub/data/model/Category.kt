/*
 * Category record pairing an id with its display name.
 */
package com.peldetia.contentshub.data.model

data class Category(
    val _id: String,
    val name: String
)
