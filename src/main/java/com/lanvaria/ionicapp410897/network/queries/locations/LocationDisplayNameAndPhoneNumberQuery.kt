/*
 * Builds a GraphQL query for one location's display name and phone number, paired with a JSON
 * object carrying the location uid under the key uid.
 */
package com.lanvaria.ionicapp410897.network.queries.locations

import org.json.JSONObject

object LocationDisplayNameAndPhoneNumberQuery {
    fun get(
        locationUid: String
    ): Pair<String, JSONObject> {
        // The result is either a LocationV2 or an UnexpectedResponse, so callers must handle both
        // shapes.
        return Pair(
            """query LocationDisplayNameAndPhoneNumberAndroid(${'$'}input: LocationInput!) {
        location: locationV2(input: ${'$'}input) {
            ... on LocationV2 {
                displayName
                phoneNumber
            }
            ... on UnexpectedResponse {
                key
                message
                title
            }
        }
    }""",
            JSONObject().put(
                "uid",
                locationUid,
            )
        )
    }
}
