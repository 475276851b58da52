/*
 * Enumerates three states: success, error and loading.
 */
package com.peldetia.contentshub.data.model

enum class Status{
    SUCCESS,
    ERROR,
    LOADING
}
