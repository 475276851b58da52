/*
 * Holds one page of list results plus the total document and page counts.
 */
package com.peldetia.contentshub.data.network

import java.util.ArrayList

data class ResponsePagination<T>(
    val totalDoc: Int,
    val currentPage: Int,
    val pageSize: Int,
    val totalPage: Int,
    val docs: ArrayList<T>
)
