/*
 * Retrofit endpoints for submitting a lead form and obtaining a client-credentials OAuth token;
 * both return the raw response body as a String.
 */
package com.lanvaria.ionicapp410897

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface MarketoApi {

    /**
     * The body is JSON text already serialized by the caller, sent with the Authorization header
     * value the caller supplies.
     */
    @Headers("Content-Type: application/json")
    @POST("rest/v1/leads/submitForm.json")
    suspend fun postNewVoiceLead(
        @Body inputBody: String,
        @Header("Authorization") auth: String
    ): Response<String>

    @Headers("Content-Type: application/json")
    @GET("identity/oauth/token?grant_type=client_credentials")
    suspend fun getAuthToken(
        @Query("client_id") clientId: String,
        @Query("client_secret") secretKey: String
    ): Response<String>
}
