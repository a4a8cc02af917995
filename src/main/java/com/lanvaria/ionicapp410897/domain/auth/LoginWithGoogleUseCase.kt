/*
 * Exchanges a Google ID token for the idToken returned by a GraphQL login mutation, and wraps each
 * outcome in NetworkResult. GoogleJwtLoginMutation builds the query and variables, and
 * GoogleAuthService sends them. Gson parses the body only when the response passed the error
 * check. Each failure path logs to DataDogWrapper with the isRefreshing flag, then returns Error.
 */
package com.lanvaria.ionicapp410897.domain.auth

import com.google.gson.Gson
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.common.retrofit.GoogleAuthService
import com.lanvaria.ionicapp410897.common.retrofit.getErrorMessage
import com.lanvaria.ionicapp410897.dto.GoogleJwtLoginResponse
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.network.mutations.authentication.GoogleJwtLoginMutation
import javax.inject.Inject

class LoginWithGoogleUseCase @Inject constructor(
    private val authService: GoogleAuthService,
    private val dataDogWrapper: DataDogWrapper
) {
    suspend operator fun invoke(idToken: String, isRefreshing: Boolean = false): NetworkResult<String> {
        try {
            val (query, variables) = GoogleJwtLoginMutation.get(idToken)
            val response = authService.postAuthRequest(query, variables)

            // GraphQL reports failures in the body even on HTTP success
            if (response.body().orEmpty().contains("errors") || !response.isSuccessful) {
                val error = getErrorMessage(response)
                val exception = Exception(error)

                dataDogWrapper.logError("LoginWithGoogleUseCase error, isRefreshing=$isRefreshing", exception)

                return NetworkResult.Error(exception)
            } else {
                val responseData = Gson().fromJson(response.body().orEmpty(), GoogleJwtLoginResponse::class.java)

                // A null or blank idToken falls through to the run branch, so Success always
                // carries a non-blank token.
                responseData.data?.googleJwtLogin?.idToken?.takeIf(String::isNotBlank)?.let {
                    return NetworkResult.Success(data = it)
                } ?: run {
                    // These values only build the error text. When either one is null, it prints
                    // as "null".
                    val message = responseData.data?.googleJwtLogin?.message
                    val status = responseData.data?.googleJwtLogin?.status

                    val exception = Exception("LoginWithGoogleUseCase error: message=$message status=$status")

                    dataDogWrapper.logError("LoginWithGoogleUseCase error, isRefreshing=$isRefreshing", exception)

                    return NetworkResult.Error(exception)
                }
            }
        } catch (e: Exception) {
            dataDogWrapper.logError("LoginWithGoogleUseCase error, isRefreshing=$isRefreshing", e)

            return NetworkResult.Error(e)
        }
    }
}
