/*
 * Logs in with a forgot-password code: it builds the GraphQL mutation, posts it, parses the JSON
 * body with Gson and saves the returned tokens on the repository. Only the auth token decides
 * success, and a missing refresh token is just logged. Exceptions come back as NetworkResult.Error
 * rather than being thrown.
 */
package com.lanvaria.ionicapp410897.ui.auth

import com.google.gson.Gson
import com.lanvaria.ionicapp410897.dto.PasswordlessLoginResponse
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.network.mutations.authentication.LoginWithForgotPasswordTokenMutation

internal suspend fun AuthRepo.loginWithForgotPasswordCodeRequest(
    code: String,
    emailOrPhone: String
): NetworkResult<Boolean> {
    return try {
        val (query, variables) = LoginWithForgotPasswordTokenMutation.get(
            code,
            emailOrPhone
        )

        val response = graphQLService.postAuthRequest(
            query,
            variables
        )

        // The cast throws if the body is null, which lands in the catch and yields an error
        // result.
        val loginResponse = Gson().fromJson(
            response.body() as String,
            PasswordlessLoginResponse::class.java
        )

        val authToken = loginResponse.data?.passwordlessLogin?.idToken
        val refreshToken = loginResponse.data?.passwordlessLogin?.refreshToken

        // A null or blank id token fails the login before anything is saved, with an empty
        // Exception that carries no message.
        if (authToken.isNullOrBlank()) {
            amplitudeWrapper.trackEvent("passwordless login error", null)
            dataDogWrapper.logError("loginWithForgotPasswordCode: auth token nullOrBlank - error")
            return NetworkResult.Error(Exception())
        }

        saveAuthToken(authToken)
        // The refresh token is optional: the auth token stays saved and success is still returned
        // when it is null or blank, and those two cases get separate log messages.
        if (refreshToken == null) {
            dataDogWrapper.logError(
                "loginWithForgotPasswordCode(): refreshToken is null but auth token is not nullOrBlank"
            )
        } else if (refreshToken.isNullOrBlank()) {
            dataDogWrapper.logError(
                "loginWithForgotPasswordCode(): refreshToken is blank but auth token is not nullOrBlank"
            )
        } else {
            saveRefreshToken(refreshToken)
        }
        amplitudeWrapper.trackEvent("passwordless login success", null)

        return NetworkResult.Success(true)

    } catch (e: Exception) {
        dataDogWrapper.logError("loginWithForgotPasswordCode: try/catch exception", e)
        return NetworkResult.Error(e)
    }

}
