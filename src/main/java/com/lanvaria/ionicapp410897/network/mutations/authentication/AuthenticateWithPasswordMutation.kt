/*
 * Builds the password login request. The result is one of three shapes: an MFA challenge (channel,
 * contact, mfaToken), an id and refresh token pair, or an unexpected-response error.
 */
package com.lanvaria.ionicapp410897.network.mutations.authentication

import org.json.JSONObject

object AuthenticateWithPasswordMutation {

    /**
     * The captcha argument goes under the key captchaToken. All three values are put as given,
     * with no blank check.
     */
    fun get(emailOrPhone: String, password: String, captcha: String): Pair<String, JSONObject> {
        val query = """mutation PasswordLoginV2Android(${"$"}input: PasswordLoginInput) {
    passwordLoginV2(input: ${"$"}input) {
        ... on MfaChallenge {
            channel
            contact
            mfaToken
        }
        ... on Tokens {
            idToken
            refreshToken
        }
        ... on UnexpectedResponse {
            message
            response
            status
        }
    }
}"""
        val vars = JSONObject()
            .put("emailOrPhone", emailOrPhone)
            .put("password", password)
            .put("captchaToken", captcha)
        return query to vars
    }

}
