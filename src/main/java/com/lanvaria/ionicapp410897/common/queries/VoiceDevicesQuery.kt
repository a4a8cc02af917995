/*
 * Builds the voice-devices GraphQL query for a set of locations and a device type, returning the
 * query text with its variables object.
 */
package com.lanvaria.ionicapp410897.common.queries

import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore
import com.lanvaria.ionicapp410897.common.dtos.VoiceDeviceDtoType
import org.json.JSONArray
import org.json.JSONObject

// Hiding areas with `none` expressed show in coverage reports
@KoverIgnore
object VoiceDevicesQuery {
    fun get(
            locationUids: List<String>,
            deviceType: VoiceDeviceDtoType
    ): Pair<String, JSONObject> {
        val query = """query VoiceDevicesAndroid(${'$'}input: VoiceDevicesInput) {
            voiceDevices(input: ${'$'}input) {
                displayName
                extension
                locationUid
                type
                uid
                userUid
                avatarUrl
                locationName
            }
        }
        """

        // The UIDs are copied into a JSONArray in list order. An empty list still sends an empty
        // locationUids array.
        val locations = JSONArray()
        locationUids.forEach { locations.put(it) }
        // The device type is sent through its value property.
        val variables = JSONObject().put("locationUids", locations).put("deviceType", deviceType.value)

        return query to variables
    }
}
