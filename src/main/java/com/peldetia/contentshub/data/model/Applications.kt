/*
 * One page of application docs together with its paging counts.
 */
package com.peldetia.contentshub.data.model

import com.google.gson.annotations.SerializedName

data class Applications(
    val totalDocs: Int,
    val currentPage: Int,
    val pageSize: Int,
    val totalPage: Int,
    @SerializedName("docs") val docs: List<AppDoc>
)
