/*
 * Retrofit service for categories, application lists and a user's bike workout summary. Every
 * method is suspend and returns a raw Response, so callers must check the status and the body
 * themselves.
 */
package com.peldetia.contentshub.data.network

import com.peldetia.contentshub.data.model.Applications
import com.peldetia.contentshub.data.model.Category
import com.peldetia.contentshub.data.model.WorkoutSummary
import com.google.gson.JsonObject

import java.util.ArrayList

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CardioContentApi {
    @GET("category/list")
    suspend fun getCategories(): Response<ArrayList<Category>>

    /**
     * Same endpoint as getAppsJson, but the request is sent without a body.
     */
    @POST("application/list")
    suspend fun getAllApps(): Response<Applications>

    @POST("application/list")
    suspend fun getAppsJson(@Body nameFilterJson: JsonObject): Response<Applications>

    /**
     * The start and end values are sent as plain query strings, and the caller chooses their
     * format.
     */
    @GET("user/{userId}/workout/bike")
    suspend fun getUserWorkout(
        @Path(value = "userId") userId: String,
        @Query("start") startDate: String,
        @Query("end") endDate: String,
    ): Response<WorkoutSummary>
}
