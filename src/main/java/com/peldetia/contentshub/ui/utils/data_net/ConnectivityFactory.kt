/*
 * Builds a NetworkRequest that matches only networks reporting both internet access and no usage
 * restriction, ready to register a connectivity callback against.
 */
package com.peldetia.contentshub.ui.utils.data_net

import android.net.NetworkCapabilities
import android.net.NetworkRequest

class ConnectivityFactory {
    fun internetRequest(): NetworkRequest {
        return NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
            .build()
    }
}
