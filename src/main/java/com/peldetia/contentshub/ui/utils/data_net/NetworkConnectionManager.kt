package com.peldetia.contentshub.ui.utils.data_net

import android.content.Context
import android.net.ConnectivityManager

import androidx.lifecycle.LiveData

class NetworkConnectionManager(val context: Context, private val callback2: NetworkCallback) {
    private val factory = ConnectivityFactory()
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    fun getResult(): LiveData<NetworkResult> {
        return callback2.result
    }

    /**
     * Must be paired with unregisterCallback. Registering the same callback again while it is
     * registered throws IllegalArgumentException.
     */
    fun registerCallback() {
        val request = factory.internetRequest()
        connectivityManager.registerNetworkCallback(request, callback2)
    }

    fun unregisterCallback() {
        connectivityManager.unregisterNetworkCallback(callback2)
    }

}
