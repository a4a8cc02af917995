/*
 * Builds the text of a GraphQL query for inboxes and their user-group links, optionally scoped to
 * a location, and pairs it with its variables. The caller must send both together, and each name
 * in the list must match a $-declared variable in the query.
 */
package com.lanvaria.ionicapp410897.ui.settings.queries

object GetInboxUserGroupUuidsQuery {
    fun get(locationUid: String, viewAllLocations: Boolean): Pair<String, List<Pair<String, Any?>>> {
        return """
            query GetInboxUserGroupsAndroid(${'$'}locationUid: ID, ${'$'}viewAllLocations: Boolean) {
                inboxes(locationUid: ${'$'}locationUid, viewAllLocations: ${'$'}viewAllLocations) {
                    name
                    uid
                    id
                    userGroups {
                        id
                        inboxId
                        organizationUid
                        uid
                        userGroupUid
                    }
                }
            }
        """.trimIndent() to listOf("locationUid" to locationUid, "viewAllLocations" to viewAllLocations)
    }
}
