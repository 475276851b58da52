/*
 * Declares the HTTP endpoints for the app catalogue, favourites, workout statistics, QR-code login
 * and bike workout recording, with each method returning an RxJava Single or Completable. The QR
 * login path runs through these steps: fetch the QR text for a device, check that device's login
 * state, then request login info with the device and user ids. A bike workout is started, then
 * receives records through insert calls and is closed with finish. Each insert and finish call
 * names the workout by id in the path.
 */
package com.peldetia.contentshub.data.network

import com.peldetia.contentshub.data.model.AppDetailDoc
import com.peldetia.contentshub.data.model.AppDoc
import com.peldetia.contentshub.data.model.QrCode
import com.peldetia.contentshub.data.model.ResponseQrCheck
import com.peldetia.contentshub.data.model.ResponseQrLogin
import com.peldetia.contentshub.data.model.ResponseWorkout
import com.peldetia.contentshub.data.model.WorkoutRecords
import com.peldetia.contentshub.data.model.WorkoutStat

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface RxCardioApi {
    @GET("application/{id}")
    fun getAppDetail(
        @Path("id") id: String
    ) : Single<AppDetailDoc>

    /**
     * The query option object is sent as the request body, and the reply is one page of AppDoc
     * items.
     */
    @POST("application/list")
    fun listApplication(
        @Body queryOption: ApplicationListQueryOption
    ): Single<ResponsePagination<AppDoc>>

    @GET("workout/stat")
    fun getWorkoutStat(): Single<WorkoutStat>

    @GET("qr/generator/{deviceId}")
    fun getQRText(@Path("deviceId") deviceId: String) : Single<QrCode>

    /**
     * A null version leaves the query parameter out of the request altogether.
     */
    @GET("user/check/bike/login")
    fun checkQrLogin(
        @Query("deviceId") deviceId: String,
        @Query("version") version: Long?
    ): Single<ResponseQrCheck>

    @GET("user/bike/login/info")
    fun login(
        @Query("deviceId") deviceId: String,
        @Query("userId") userId: String
    ) : Single<ResponseQrLogin>

    @GET("bike/workout/start")
    fun startBikeWorkout() : Single<ResponseWorkout>

    /**
     * This is a PUT of the WorkoutRecords body to the insert path of the given workout, and the
     * reply is the updated workout.
     */
    @PUT("bike/workout/{workoutId}/insert")
    fun updateBikeWorkout(@Path("workoutId") workoutId: String, @Body records: WorkoutRecords)
        : Single<ResponseWorkout>

    /**
     * Completable reports only success or error, so any response body is ignored.
     */
    @PUT("bike/workout/{workoutId}/finish")
    fun finishBikeWorkout(@Path("workoutId") workoutId: String): Completable

    @POST("favoriteApp/{applicationId}")
    fun makeFavoriteApp(@Path("applicationId") applicationId: String): Single<AppDoc>

    @POST("favoriteApp/list")
    fun listFavorite(@Body queryOption: FavoriteListQueryOption): Single<ResponsePagination<AppDoc>>

    /**
     * Like finish, removal ignores any response body and reports only completion or failure.
     */
    @DELETE("favoriteApp/{applicationId}")
    fun removeFavoriteApp(@Path("applicationId") applicationId: String): Completable

}
