package com.lanvaria.ionicapp410897.common.retrofit

import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

/**
 * Paths are relative and resolve against the base URL of the Retrofit instance that builds this
 * interface.
 */
interface GraphQLApi {

    /**
     * Performs a GraphQL request against the backend.
     *
     * @param body The query string to make the request with.
     * @param authToken The auth token to use for this request (sent in the header).
     * @param os The OS identifier sent in the request header.
     * @param appVersion The app version identifier sent in the request header.
     *
     * @return The created retrofit @POST and [suspend] function.
     */
    @Headers("Content-Type: application/json")
    @POST("graphql/native")
    suspend fun postRequest(
        @Body body: String,
        @Header("Authorization") authToken: String,
        @Header("os") os: String,
        @Header("app-version") appVersion: String
    ): Response<String>

    /**
     * Performs the initial user login auth request.
     *
     * @param body The query string to make the request with.
     * @param os The OS identifier sent in the request header.
     * @param appVersion The app version identifier sent in the request header.
     *
     * @return The created retrofit @POST and [suspend] function.
     */
    @Headers("Content-Type: application/json")
    @POST("graphql/auth")
    suspend fun postAuthRequest(
            @Body body: String,
            @Header("os") os: String,
            @Header("app-version") appVersion: String
    ): Response<String>

    /**
     * Uploads a file using a signed URL.
     *
     * @param fileType The MIME type of the file to upload.
     * @param fileName The name of the file to upload.
     * @param uploadUrl The signed URL to upload the file to.
     * @param body The raw file data to upload.
     *
     * @return The created retrofit @PUT and [suspend] function.
     */
    @PUT
    suspend fun uploadFile(
        @Header("Content-Type") fileType: String,
        @Header("Content-Disposition") fileName: String,
        @Url uploadUrl: String,
        @Body body: RequestBody
    ): Response<String>
}
