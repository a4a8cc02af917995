/*
 * Returns the variable-free query that reads whether the organization is enrolled in Teamchat.
 */
package com.lanvaria.ionicapp410897.network.queries

object OrgProductFlagsQuery {

    fun get(): String {
        return """
            query OrganizationProductFlagsAndroid {
                organizationProductFlags {
                    enrolledInTeamchat
                }
            }
        """.trimIndent()
    }

}
