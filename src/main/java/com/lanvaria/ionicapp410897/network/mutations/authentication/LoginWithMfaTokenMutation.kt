/*
 * Completes a login with a code and a user channel token. The result is either an id and refresh
 * token pair or an unexpected-response error carrying message, response and status.
 */
package com.lanvaria.ionicapp410897.network.mutations.authentication

import org.json.JSONObject

object LoginWithMfaTokenMutation {

    fun get(code: String, userChannelToken: String): Pair<String, JSONObject> {
        val query = """mutation PasswordlessLogin(${"$"}input: PasswordlessLoginV2Input!) {
    passwordlessLoginV2(input: ${"$"}input) {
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
            .put("code", code)
            .put("userChannelToken", userChannelToken)

        return query to vars
    }
}
