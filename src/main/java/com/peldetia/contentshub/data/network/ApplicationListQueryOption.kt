/*
 * Application list query options that pair a filter with a page size defaulting to 20.
 */
package com.peldetia.contentshub.data.network

data class ApplicationListQueryOption(
    val filter: ApplicationListQueryFilter,
    val pageMax: Int = 20,
)
