package com.lanvaria.ionicapp410897.common.retrofit

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Unlike GraphQLApi.postRequest, sends no os or app-version headers and posts to "graphql".
 */
interface LiveEventsApi {

    /**
     * Performs a GraphQL request against the backend.
     *
     * @param body The query string to make the request with.
     * @param authToken The auth token to use for this request (sent in the header).
     *
     * @return The created retrofit @POST suspend function.
     */
    @Headers("Content-Type: application/json")
    @POST("graphql")
    suspend fun postGraphQLRequest(
            @Body body: String,
            @Header("Authorization") authToken: String
    ): Response<String>
}
