/*
 * Sends the current user's details to Marketo as a form lead. Each call to createVoiceLead first
 * fetches a new access token through authenticate, then posts a JSON form body with that token in
 * a Bearer header. The token is not cached between calls. Both network requests run on the
 * injected IO dispatcher.
 */
package com.lanvaria.ionicapp410897

import com.google.gson.Gson
import com.lanvaria.ionicapp410897.common.di.IO
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response

@Singleton
class MarketoWrapper @Inject constructor(
    private val marketoApi: MarketoApi,
    @IO private val ioDispatcher: CoroutineDispatcher,
    private val currentUserRepo: CurrentUserRepo
) {

    private val clientId = "YOUR_MARKETO_CLIENT_ID"
    private val secretKey = "YOUR_MARKETO_CLIENT_SECRET"
    private val formId = "3535"

    private suspend fun authenticate(): Response<String> {
        return withContext(ioDispatcher) {
            marketoApi.getAuthToken(clientId = clientId, secretKey = secretKey)
        }
    }

    /**
     * Yields the result of postNewVoiceLead, or null when no access token could be read from the
     * auth response.
     */
    suspend fun createVoiceLead() = withContext(ioDispatcher) {

        // The user may be null, so each lead field below falls back to an empty string.
        val user = currentUserRepo.getUser()

        val authRes = authenticate()

        // If the auth body is null or has no accessToken, the block returns null early and no lead
        // is posted.
        val bearer = Gson().fromJson(authRes.body(), MarketoAuthResponse::class.java)?.accessToken ?: return@withContext null

        // Builds {"formId":…, "input":[{"leadFormFields":{…}}]}, which holds exactly one lead per
        // request.
        val jsonBody = JSONObject().apply {

            put("formId", formId)

            val inputArr = JSONArray()

            val inputObj = JSONObject().apply {
                val leadFormFields = JSONObject().apply {
                    put("firstName", user?.firstName ?: "")
                    put("lastName", user?.lastName ?: "")
                    put("email", user?.email ?: "")
                    put("company", user?.organizationName ?: "")
                    put("Last_Offer__c", "Info Request: Phones (In-app Mobile - Android)")
                    put("uTMMediumm", "product")
                }

                put("leadFormFields", leadFormFields)
            }

            inputArr.put(inputObj)

            put("input", inputArr)
        }

        marketoApi.postNewVoiceLead(
            inputBody = jsonBody.toString(),
            auth = "Bearer $bearer"
        )

    }

}
