/*
 * Builds the GraphQL mutation text and variables that set the user's termsLastAcceptedAt, and
 * returns them together as a pair.
 */
package com.lanvaria.ionicapp410897.network.mutations.user

import org.json.JSONObject

object UpdateTermsMutation {

    fun get(termsLastAcceptedAt: String): Pair<String, JSONObject> {
        // ${'$'} produces a literal dollar sign, because a Kotlin raw string cannot escape $.
        // trimIndent strips the shared leading indentation and the blank first and last lines.
        val query = """
            mutation UpdateTermsAcceptedAndroid(${'$'}input: UpdateUserInput) {
                updatedUser: updateUser(input: ${'$'}input) {
                    ... on UserV2 {
                        uid
                        termsLastAcceptedAt
                    }
                    ... on UnexpectedResponse {
                        key
                        message
                        title
                    }
                }
            }
        """.trimIndent()

        val variables = JSONObject()
            .put("termsLastAcceptedAt", termsLastAcceptedAt)

        return Pair(query, variables)
    }

}
