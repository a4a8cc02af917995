/*
 * Pairs a fixed GraphQL query text with a new JSON object that holds the given location UID under
 * "locationUid".
 */
package com.lanvaria.ionicapp410897.network.queries

import org.json.JSONObject

object TenDlcQuery {

    fun get(locationUid: String): Pair<String, JSONObject> {
        // The selection covers two union members, so a reply holds either the location's number
        // and registration flags or an UnexpectedResponse with message and status.
        return Pair("query TenDlcLocationAndroid(\$input: TenDlcLocationInput) { \n    tenDlcLocation(input: \$input)  {\n        ... on TenDlcLocation {\n            hasTollFreeNumber\n            isTenDlcLocation\n            registrationStatus\n            shouldBlockComposer\n        }\n\n        ... on UnexpectedResponse {\n            message\n            response\n            status\n        }\n    }\n}",
            JSONObject().put("locationUid", locationUid))
    }

}
