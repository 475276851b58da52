/*
 * Registers the given NetworkCallback with the system ConnectivityManager for internet networks
 * and exposes its result as read-only LiveData. Calls to registerCallback and unregisterCallback
 * must be paired, because the platform throws when one callback is registered twice or
 * unregistered without being registered.
 */
package com.peldetia.contentshub.ui.utils.data_net

import android.content.Context
import android.net.ConnectivityManager

import androidx.lifecycle.LiveData

class NetworkConnectionManager(val context: Context, private val networkCallback: NetworkCallback) {
    private val factory = ConnectivityFactory()
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    fun getResult(): LiveData<NetworkResult> {
        return networkCallback.result
    }

    fun registerCallback() {
        connectivityManager.registerNetworkCallback(factory.internetRequest(), networkCallback)
    }

    fun unregisterCallback() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

}
