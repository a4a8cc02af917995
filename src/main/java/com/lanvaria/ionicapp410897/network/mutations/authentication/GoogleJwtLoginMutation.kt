package com.lanvaria.ionicapp410897.network.mutations.authentication

import org.json.JSONObject

/**
 * Builds the Google sign-in mutation, whose result is either an id token or an invalid-attempt
 * message and status. It is paired with a variables object that holds only the Google token, under
 * googleJwt.
 */
object GoogleJwtLoginMutation {

    fun get(googleJwt: String): Pair<String, JSONObject> {
        val query = """mutation GoogleJwtLoginAndroid(${'$'}input: GoogleJwtLoginInput) {
            googleJwtLogin(input: ${'$'}input) {
                ... on Token {
                    idToken
                }

                ... on InvalidLoginAttempt {
                    message
                    status
                }
            }
        }"""
        return query to JSONObject()
            .put("googleJwt", googleJwt)
    }
}
