/*
 * Builds an inline GraphQL query with no variables that asks whether SSO is enabled for a phone
 * number or email and which redirect URL goes with it.
 */
package com.lanvaria.ionicapp410897.network.queries.auth

object GetSsoQuery {

    fun get(phoneOrEmail: String): String {
        // Escape for use inside a GraphQL string literal
        val escaped = phoneOrEmail.replace("\\", "\\\\").replace("\"", "\\\"")
        // The escaped value is spliced directly into the query text instead of being sent as a
        // variable.
        return "query UserSsoDetailsAndroid {\n" +
                "        userSsoDetails(emailOrPhone:\"" + escaped + "\") {\n" +
                "            ssoEnabled\n" +
                "            redirectUrl\n" +
                "        }\n" +
                "    }"
    }

}
