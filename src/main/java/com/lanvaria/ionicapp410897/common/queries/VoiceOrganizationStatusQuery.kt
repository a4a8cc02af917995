/*
 * Supplies the fixed text of the organization voice-status GraphQL query, which takes no
 * variables.
 */
package com.lanvaria.ionicapp410897.common.queries

import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore

// Hiding areas with `none` expressed show in coverage reports
@KoverIgnore
object VoiceOrganizationStatusQuery {

    fun get(): String {
        // The two inline fragments let the response hold either the status fields or an error
        // message, depending on the type returned.
        return """
            query VoiceOrganizationStatusAndroid {
                voiceOrganizationStatus {
                    ... on VoiceOrganizationStatus {
                        isIcp
                        organizationLocationCount
                        pbxEnabled
                        uid
                        multiLocPhonesEnabled
                    }
                    ... on VoiceOrganizationStatusError {
                        message
                    }
                }
            }
        """.trimIndent()
    }
}
