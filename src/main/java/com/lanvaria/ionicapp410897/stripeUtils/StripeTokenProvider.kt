/*
 * Fetches a Stripe Terminal connection token from the payments backend whenever the Terminal SDK
 * asks for one. It reads the current location id from PaymentRepo and waits on AuthRepo for a
 * validated auth token. It then posts the location as a form field with that bearer token and
 * parses the JSON reply with Gson. The token reaches the SDK through callback.onSuccess, and any
 * exception along the way is reported once through callback.onFailure instead.
 */
package com.lanvaria.ionicapp410897.stripeUtils

import com.google.gson.Gson
import com.lanvaria.ionicapp410897.common.BackendEndpoint
import com.lanvaria.ionicapp410897.ui.auth.AuthRepo
import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo
import com.stripe.stripeterminal.external.callable.ConnectionTokenCallback
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider
import com.stripe.stripeterminal.external.models.ConnectionTokenException
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

class StripeTokenProvider @Inject constructor(
    private val httpClient: OkHttpClient,
    private val paymentRepo: PaymentRepo,
    private val authRepo: AuthRepo) : ConnectionTokenProvider {

    override fun fetchConnectionToken(callback: ConnectionTokenCallback) {
        // Requests a Terminal connection token from the payments backend for the current location.
        try {
            val locationId = paymentRepo.currentLocationUid ?: ""
            // runBlocking holds the calling thread until the suspending token lookup finishes, and
            // the HTTP call below is also synchronous, so the whole fetch blocks its caller.
            val token = runBlocking {authRepo.getValidatedAuthToken()}

            val formBody: RequestBody = FormBody.Builder()
                .add("podiumLocationUid", locationId)
                .build()

            val request = Request.Builder()
                .url(BackendEndpoint.url("https://payments.backend.example/terminals/connection_token"))
                .method("POST", formBody)
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", "Bearer $token")
                .build()

            httpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    // Non-2xx responses are turned into an exception so they reach the same
                    // onFailure path as network and parsing errors.
                    throw IOException("Unexpected code $response")
                }
                val responseBodyString = response.body?.string()
                val podiumTokenResponse = Gson().fromJson(responseBodyString, PodiumTokenResponse::class.java)

                val secret = podiumTokenResponse.token
                callback.onSuccess(secret)

            }
        } catch (e: Exception) {
            callback.onFailure(ConnectionTokenException("Failed to fetch connection token", e))
        }
    }
}
