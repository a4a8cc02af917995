/*
 * Builds the GraphQL query listing voice devices with extensions for one location. Each device
 * comes back with its display name, extension, type and uid, and the location uid is sent as
 * input.
 */
package com.lanvaria.ionicapp410897.network.queries.phones

import org.json.JSONObject

object PhonesDevicesWithExtensionsQuery {
    fun get(locationUid: String): Pair<String, JSONObject> {
        val query =
            """query VoiceDevicesWithExtensionsAndroid(${'$'}input: VoiceDevicesWithExtensionsInput) {
    voiceDevicesWithExtensions(input: ${'$'}input) {
        displayName
        extension
        locationUid
        type
        uid
    }
}
"""

        val inputs = JSONObject()
            .put("locationUid", locationUid)

        return Pair(
            query, inputs
        )
    }
}
