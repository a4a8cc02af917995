/*
 * Builds the push-token registration mutation and returns its text paired with a variables object
 * holding the given token.
 */
package com.lanvaria.ionicapp410897.common.mutations

import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore
import org.json.JSONObject

@KoverIgnore
object RegisterPushTokenMutation {
    fun get(token: String): Pair<String, JSONObject> {
        // The ${'$'} escapes the dollar sign, so the raw string keeps the GraphQL variable name.
        val query =
            """mutation RegisterPushTokenAndroid(${'$'}input: RegisterPushTokenInput!) {
            registerPushToken(input: ${'$'}input) {
                ... on RegisterPushToken{
                    subscriptionUid
                }
            }
        }"""
        val variables = JSONObject().put("token", token)

        return query to variables
    }

}
