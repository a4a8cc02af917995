/*
 * Posts the generateLoginCode mutation for an email or phone and succeeds only when the parsed
 * response's processed flag is true.
 */
package com.lanvaria.ionicapp410897.ui.auth

import com.google.gson.Gson
import com.lanvaria.ionicapp410897.common.retrofit.getErrorMessage
import com.lanvaria.ionicapp410897.dto.GenerateLoginCodeResponse
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.network.mutations.authentication.GenerateLoginCodeMutation

internal suspend fun AuthRepo.requestCodeForgotPasswordRequest(emailOrPhone: String): NetworkResult<Boolean> {
    return try {
        val (query, variables) = GenerateLoginCodeMutation.get(emailOrPhone = emailOrPhone)
        val response = graphQLService.postAuthRequest(query, variables)
        // Missing data or generateLoginCode objects, or processed being false or null, all compare
        // unequal to true and count as failure.
        val status = Gson().fromJson(
            response.body() as String,
            GenerateLoginCodeResponse::class.java
        ).data?.generateLoginCode?.processed == true
        // On failure the message comes from getErrorMessage on the raw response; thrown exceptions
        // are returned as Error unchanged and are not logged.
        if (status) NetworkResult.Success(true) else NetworkResult.Error(
            Exception(
                response.getErrorMessage()
            )
        )
    } catch (e: Exception) {
        NetworkResult.Error(e)
    }
}
