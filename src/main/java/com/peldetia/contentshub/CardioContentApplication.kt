/*
 * Sets up process-wide state when the app starts: a PreferenceUtil in the companion and a private
 * "cardio_ble" preferences store. It also gives Coil an image loader, and the top-level properties
 * create the API services lazily.
 */
package com.peldetia.contentshub

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.util.CoilUtils

import com.peldetia.contentshub.data.network.ApiClient
import com.peldetia.contentshub.data.network.CardioContentApi
import com.peldetia.contentshub.data.network.RxCardioApi
import com.peldetia.contentshub.ui.utils.data_net.PreferenceUtil

import okhttp3.OkHttpClient

class CardioContentApplication : Application(), ImageLoaderFactory {

    companion object {
        var isDistanceSetOk: Boolean = false
        lateinit var prefs: PreferenceUtil

        var _workoutId: String = ""
        var _userId = ""
    }

    lateinit var sharedPreferences: SharedPreferences

    override fun onCreate() {
        // The companion prefs is lateinit, so reading it before this assignment throws
        // UninitializedPropertyAccessException.
        prefs = PreferenceUtil(applicationContext)
        super.onCreate()
        sharedPreferences = this.getSharedPreferences("cardio_ble", Context.MODE_PRIVATE)
    }

    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .crossfade(true)
            .okHttpClient {
                // This OkHttp client keeps Coil's default disk cache, so images can load without
                // refetching.
                OkHttpClient.Builder()
                    .cache(CoilUtils.createDefaultCache(this))
                    .build()
            }
            .build()
    }

}

/**
 * The lazy delegate builds the service on first access and then reuses that instance.
 */
val serviceApi: CardioContentApi by lazy {
    ApiClient.createService(CardioContentApi::class.java)
}

val rxApi: RxCardioApi by lazy {
    ApiClient.createRxService(RxCardioApi::class.java)
}
