/*
 * Builds an inline GraphQL query with no variables that fetches the white-label logo URL, name and
 * terms for a phone number or email.
 */
package com.lanvaria.ionicapp410897.network.queries.auth

object GetWhiteLabelQuery {

    /**
     * The two replaces must run in this order. Backslashes are doubled first, so a"b becomes a\"b.
     * If the order were swapped, the added backslash would be doubled too, giving a\\"b, which
     * closes the literal early.
     */
    fun get(phoneOrEmail: String): String {
        // Escape for use inside a GraphQL string literal
        val escaped = phoneOrEmail.replace("\\", "\\\\").replace("\"", "\\\"")
        return "query WhiteLabelAndroid {\n" +
                "        whiteLabel(emailOrPhone:\"" + escaped + "\") {\n" +
                "            logoUrl\n" +
                "            name\n" +
                "            termsAndConditions\n" +
                "        }\n" +
                "    }"
    }

}
