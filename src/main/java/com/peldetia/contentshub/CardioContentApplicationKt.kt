@file:JvmName("CardioContentApplicationKt")

package com.peldetia.contentshub

import com.peldetia.contentshub.data.network.ApiClient
import com.peldetia.contentshub.data.network.CardioContentApi
import com.peldetia.contentshub.data.network.RxCardioApi

/**
 * Built on first access, not at startup. The default lazy mode is synchronized, so every thread
 * gets the same instance.
 */
val serviceApi: CardioContentApi by lazy {
    ApiClient.createService(CardioContentApi::class.java)
}

/**
 * Separate lazy instance: it is only created when first used.
 */
val rxApi: RxCardioApi by lazy {
    ApiClient.createRxService(RxCardioApi::class.java)
}
