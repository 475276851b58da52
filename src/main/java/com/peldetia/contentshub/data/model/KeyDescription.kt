package com.peldetia.contentshub.data.model

/**
 * One controller key of an app. key is a button name such as "BUTTON_A", and may be missing.
 */
data class KeyDescription(
    val key: String?
)
