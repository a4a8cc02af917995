/*
 * Builds the GraphQL phones plan query for one location, paired with the location uid. Free plans
 * also report cycle call time, frequency and limit in seconds. Paid plans return only slug, type
 * and location uid, and errors arrive as UnexpectedResponse.
 */
package com.lanvaria.ionicapp410897.network.queries.phones

import org.json.JSONObject

object PhonesPlanQuery {
    fun get(locationUid: String): Pair<String, JSONObject> {
        return Pair(
            """query PhonesPlanAndroid(${'$'}input: PhonesPlanInput!) {
    phonesPlan(input: ${'$'}input) {
        ... on FreePhonesPlan {
            cycleCallTimeSeconds
            cycleFrequency
            cycleLimitSeconds
            planSlug
            planType
            locationUid
        }
        ... on PaidPhonesPlan {
            planSlug
            planType
            locationUid
        }
        ... on UnexpectedResponse {
            key
            message
            title
        }
    }
}
""", JSONObject().put("locationUid", locationUid)
        )
    }
}
