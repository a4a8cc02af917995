/*
 * Builds the Apple sign-in mutation, whose result is either an id token or an invalid-attempt
 * message and status. The query is paired with a variables object that holds only the Apple token,
 * under appleJwt.
 */
package com.lanvaria.ionicapp410897.network.mutations.authentication

import org.json.JSONObject

object AppleJwtLoginMutation {

    fun get(appleJwt: String): Pair<String, JSONObject> {
        val query = """mutation AppleJwtLoginAndroid(${'$'}input: AppleJwtLoginInput) {
            appleJwtLogin(input: ${'$'}input) {
                ... on Token {
                    idToken
                }

                ... on InvalidLoginAttempt {
                    message
                    status
                }
            }
        }"""
        return query to JSONObject().put("appleJwt", appleJwt)
    }
}
