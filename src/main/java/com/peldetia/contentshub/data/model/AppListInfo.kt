/*
 * Mutable holder for AppDoc entries plus loading and error state, with a default for every field.
 */
package com.peldetia.contentshub.data.model

data class AppListInfo(
    var list: ArrayList<AppDoc> = ArrayList(),
    var isLoading: Boolean = false,
    var categoryId: String? = null,
    var error: Int = 0,
    var errorMessage: String = ""
)
