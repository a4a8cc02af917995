/*
 * Returns the variable-free query for two organization-level messenger flags: prescreen content
 * and sender guardrails.
 */
package com.lanvaria.ionicapp410897.network.queries

object OrgFeatureFlagsQuery {

    fun get(): String {
        return """
            query OrganizationFeatureFlags {
                organizationFeatureFlags {
                    messengerPrescreenContentEnabled
                    messengerSenderGuardrailsEnabled
                }
            }
        """.trimIndent()
    }

}
