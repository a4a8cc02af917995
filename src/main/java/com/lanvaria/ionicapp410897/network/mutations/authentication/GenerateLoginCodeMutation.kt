/*
 * Builds the mutation that asks the server to generate a login code. Unlike the JSONObject
 * builders, this one returns its variables as a list of name-value string pairs.
 */
package com.lanvaria.ionicapp410897.network.mutations.authentication

object GenerateLoginCodeMutation {
    fun get(emailOrPhone: String): Pair<String, List<Pair<String, String>>> {
        val params =
            listOf(
                "emailOrPhone" to emailOrPhone
            )
        val query = """mutation GenerateLoginCode(${'$'}emailOrPhone: String!) {
    generateLoginCode(emailOrPhone: ${'$'}emailOrPhone) {
        processed
    }
}"""
        return query to params
    }
}
