/*
 * Builds a passwordless login request from a code and an email or phone. The query reads idToken
 * and refreshToken directly, with no union of error shapes.
 */
package com.lanvaria.ionicapp410897.network.mutations.authentication

import org.json.JSONObject

object LoginWithForgotPasswordTokenMutation {

    fun get(code: String, phoneOrEmail: String): Pair<String, JSONObject> {
        val query = """mutation PasswordlessLogin(${"$"}input: PasswordlessLoginInput!) {
    passwordlessLogin(input: ${"$"}input) {
        idToken
        refreshToken
    }
}"""
        val vars = JSONObject()
            .put("code", code)
            .put("emailOrPhone", phoneOrEmail)
        return query to vars
    }

}
