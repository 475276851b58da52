/*
 * Filter that holds an optional category for the application list query.
 */
package com.peldetia.contentshub.data.network

data class ApplicationListQueryFilter(
    val category: String?,
)
