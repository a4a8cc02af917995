/*
 * Builds the mutation that creates a limited payments account, returning the query text and an
 * input holding only the isTest flag.
 */
package com.lanvaria.ionicapp410897.network.mutations.payments

import org.json.JSONObject

object CreateLimitedAccount {

    fun get(
        isTest: Boolean
    ): Pair<String, JSONObject> {
        // Only the PaymentsAccount fragment is selected, so any other union member comes back
        // without these fields.
        val query = """mutation PaymentsCreateLimitedAccountAndroid(${'$'}input: PaymentsCreateLimitedAccountInput!) {
                paymentsCreateLimitedAccount(input: ${'$'}input) {
                    ... on PaymentsAccount  {
                    affirmEnabled
                    chargesEnabled
                    country
                    isLimited
                    name
                    uid
                    }
    }
}"""

        var vars = JSONObject()
        vars.put("isTest", isTest)
        return Pair(query, vars)
    }
}
