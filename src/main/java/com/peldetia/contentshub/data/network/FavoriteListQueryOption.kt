/*
 * Favorite list query options for one user, with a page size defaulting to 20.
 */
package com.peldetia.contentshub.data.network

data class FavoriteListQueryOption(
    val userId: String,
    val pageMax: Int = 20,
)
