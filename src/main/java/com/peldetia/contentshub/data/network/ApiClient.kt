/*
 * Builds the shared HTTP stack for the API. One OkHttp client adds the stored token to each
 * request and feeds two lazily built Retrofit instances, one plain and one with an RxJava 3 call
 * adapter, both parsing Date fields through a custom Gson adapter. The interceptor reads authToken
 * at each request, so calling setToken later still affects services that were already created.
 */
package com.peldetia.contentshub.data.network

import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Date

object ApiClient {
    /**
     * Read only when a Retrofit instance is first built, so changing it after the first service is
     * created affects neither instance.
     */
    internal var BASE_URL = "https://api2.service.example:6572"

    internal var authToken: String? = null
    var userId: String? = null

    fun setToken(token: String, userId: String) {
        authToken = token
        ApiClient.userId = userId
    }

    // Adds the current auth token (or an empty value) to every request
    internal val okHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor { chain ->
                val original = chain.request()
                val requestBuilder = original.newBuilder()
                    .addHeader("authorization", authToken ?: "")
                chain.proceed(requestBuilder.build())
            }
            .build()
    }

    private val retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder().registerTypeAdapter(
                        Date::class.java,
                        GsonDateFormatAdapter(),
                    ).create(),
                ),
            )
            .client(okHttpClient)
            .build()
    }

    /**
     * Same setup as retrofit plus the RxJava 3 call adapter, so services built from it may declare
     * Rx return types.
     */
    private val rxRetrofit by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder().registerTypeAdapter(
                        Date::class.java,
                        GsonDateFormatAdapter(),
                    ).create(),
                ),
            )
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .client(okHttpClient)
            .build()
    }

    fun <T> createService(tClass: Class<T>): T = retrofit.create(tClass)
    fun <T> createRxService(tClass: Class<T>): T = rxRetrofit.create(tClass)
}
