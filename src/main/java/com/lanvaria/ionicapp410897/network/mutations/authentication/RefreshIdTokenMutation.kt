/*
 * Builds the mutation that trades a refresh token for a new id token plus the user's SSO redirect
 * URL and enabled flag. The variables come back as a single name-value string pair.
 */
package com.lanvaria.ionicapp410897.network.mutations.authentication

object RefreshIdTokenMutation {
    fun get(refreshToken: String): Pair<String, List<Pair<String, String>>> {
        val params =
            listOf(
                "refreshToken" to refreshToken
            )
        val query = """mutation RefreshIdToken(${'$'}refreshToken: String!) {
    refreshIdToken(refreshToken: ${'$'}refreshToken) {
        idToken
        userSsoDetails {
            redirectUrl
            ssoEnabled
        }
    }
}"""
        return query to params
    }
}
