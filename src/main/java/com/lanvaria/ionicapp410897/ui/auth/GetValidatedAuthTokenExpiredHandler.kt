/*
 * Function object that logs any exception passed to it as a token decode error from
 * getValidatedAuthToken.
 */
package com.lanvaria.ionicapp410897.ui.auth

internal class GetValidatedAuthTokenExpiredHandler(
    private val authRepo: AuthRepo

) : (Exception) -> Unit {
    override fun invoke(ex: Exception) {
        authRepo.dataDogWrapper.logError("getValidatedAuthToken(): Can't decode authToken.", ex)
    }
}
