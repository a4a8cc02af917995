/*
 * Retrofit endpoint posting a ready-made JSON string to v1/generate, with the caller's full
 * Authorization header value, returning the raw Response.
 */
package com.lanvaria.ionicapp410897.common.retrofit.gutenberg

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface GutenbergApi {
    @Headers("Content-Type: application/json")
    @POST("v1/generate")
    suspend fun postRequest(@Body body: String, @Header("Authorization") authToken: String): Response<String>
}
