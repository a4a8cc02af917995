/*
 * Logs in with a multi-factor code through the passwordlessLoginV2 GraphQL mutation and stores the
 * returned tokens on the repository. The body is parsed with Gson; a non-blank auth token means
 * success, and the refresh token is saved only when it is non-blank. On failure the caller gets an
 * Error whose message is either the server's own message or the login_error_message string
 * resource, never the underlying exception.
 */
package com.lanvaria.ionicapp410897.ui.auth

import com.google.gson.Gson
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.dto.MultiFactorAuthLoginResponse
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.network.mutations.authentication.LoginWithMfaTokenMutation

@Suppress("TooGenericExceptionCaught")
internal suspend fun AuthRepo.loginWithMultiFactorAuthCodeRequest(
    code: String,
    userIdentifier: String,
): NetworkResult<LoginWithCodeResponseData> {

    return try {
        val (query, variables) = LoginWithMfaTokenMutation.get(
            code,
            userIdentifier
        )
        val response = graphQLService.postAuthRequest(
            query,
            variables
        )
        val loginResponse = Gson().fromJson(
            response.body() as String,
            MultiFactorAuthLoginResponse::class.java
        )

        val authToken = loginResponse.data?.passwordlessLoginV2?.idToken
        val refreshToken = loginResponse.data?.passwordlessLoginV2?.refreshToken
        val customResponseMessage = loginResponse.data?.passwordlessLoginV2?.message

        if (authToken.isNullOrBlank()) {
            // A server message takes precedence and returns early, so this path skips both the
            // analytics event and the error log.
            if(!customResponseMessage.isNullOrBlank()) {
                return NetworkResult.Error(Exception(customResponseMessage.toString()))
            }
            amplitudeWrapper.trackEvent("passwordless login error", null)
            dataDogWrapper.logError("loginWithMultiFactorAuthCode: auth token blank - error")
            return NetworkResult.Error(
                Exception(resourcesProvider.getString(R.string.login_error_message))
            )
        }

        saveAuthToken(authToken)

        if (refreshToken == null) {
            dataDogWrapper.logError("loginWithMultiFactorAuthCode(): refreshToken is null")
        } else if (refreshToken.isNullOrBlank()) {
            dataDogWrapper.logError("loginWithMultiFactorAuthCode(): refreshToken is blank")
        } else {
            saveRefreshToken(refreshToken)
        }
        amplitudeWrapper.trackEvent("passwordless login success", null)

        // This is the only success value, LoginWithCodeResponseData(false, null), whatever else
        // the response holds.
        return NetworkResult.Success(LoginWithCodeResponseData(false, null))

    } catch (e: Exception) {
        // Any thrown exception, such as a null body cast or malformed JSON, is logged with the
        // same message as the blank-token case and replaced by the generic string.
        dataDogWrapper.logError("loginWithMultiFactorAuthCode: auth token blank - error",e)
        return NetworkResult.Error(
            Exception(resourcesProvider.getString(R.string.login_error_message))
        )
    }

}
