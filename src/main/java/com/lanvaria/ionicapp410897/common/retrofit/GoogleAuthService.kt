package com.lanvaria.ionicapp410897.common.retrofit

import android.os.Build
import com.lanvaria.ionicapp410897.common.di.IO
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.json.JSONObject

class GoogleAuthService @Inject constructor(
        @IO private val ioDispatcher: CoroutineDispatcher,
        private val graphQLApi: GraphQLApi
) {
    /**
     * Performs the initial user login auth request.
     *
     * @param body The query string to make the request with.
     * @param input Optional variables JSONObject containing input variables for the request.
     *
     * @return The response of the auth request.
     */
    suspend fun postAuthRequest(body: String, input: JSONObject? = null) =
            withContext(ioDispatcher) {
                // Android's JSONObject.put drops a null value, so with no input the variables
                // object is {}.
                val variables = JSONObject().put("input", input)
                // Wraps the query as {"query": ..., "variables": {"input": ...}}.
                val requestBody = JSONObject().put("query", body).put("variables", variables).toString()
                // Gives, for example, "Android 14" when Build.VERSION.RELEASE is "14".
                val os = "${"Android"} ${Build.VERSION.RELEASE}"

                // The app-version header is a literal here. It runs on the IO dispatcher.
                graphQLApi.postAuthRequest(requestBody, os, "2025.3.1")
            }
}
