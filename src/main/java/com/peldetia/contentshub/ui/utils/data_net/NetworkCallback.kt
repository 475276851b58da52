/*
 * Turns platform network callbacks into NetworkResult values posted on the result LiveData, which
 * observers read for the latest state. A capability change only calls the superclass and posts
 * nothing.
 */
package com.peldetia.contentshub.ui.utils.data_net

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

import androidx.lifecycle.MutableLiveData

import timber.log.Timber

open class NetworkCallback: ConnectivityManager.NetworkCallback() {

    /**
     * Written with postValue because these callbacks run off the main thread. If several values
     * are posted before the main thread runs, only the last one is delivered.
     */
    val result = MutableLiveData<NetworkResult>()
    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities)
    }

    override fun onLost(network: Network) {
        Timber.i("onLost networkL $network")
        result.postValue(NetworkResult.DISCONNECTED)
    }

    override fun onLosing(network: Network, maxMsToLive: Int) {
        Timber.i("onLosing: network: $network maxMsToLive: $maxMsToLive")
        result.postValue(NetworkResult.DISCONNECTING)
    }

    override fun onAvailable(network: Network) {

        Timber.i("onAvailable: network: $network")
        result.postValue(NetworkResult.CONNECTED)
    }
    }
