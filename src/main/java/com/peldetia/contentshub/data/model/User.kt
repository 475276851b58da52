/*
 * Basic account identity; only nickname is mutable, while id and email stay fixed.
 */
package com.peldetia.contentshub.data.model

data class User(
    val uniqueId: String,
    var nickname: String,
    val email: String
)
