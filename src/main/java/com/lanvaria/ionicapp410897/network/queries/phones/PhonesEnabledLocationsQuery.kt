/*
 * Holds the variable-free GraphQL query for voice-enabled locations. Each location comes with its
 * address, country and voice phone numbers, including each number's nickname and userHasAccess.
 */
package com.lanvaria.ionicapp410897.network.queries.phones

import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore

@KoverIgnore
object PhonesEnabledLocationsQuery {
    fun get(): String {
        return """query VoiceEnabledLocationsAndroid {
    voiceEnabledLocations {
        address
        country
        createdAt
        name
        organizationUid
        podiumNumber
        uid
        voicePhoneNumbers {
            locationUid
            number
            uid
            nickname
            userHasAccess
        }
    }
}"""
    }
}
