/*
 * Builds the query listing a location's inboxes with open, action-required and unread counts. It
 * returns the text with variable pairs.
 */
package com.lanvaria.ionicapp410897.network.queries.inbox

/**
 * Query to get the inboxes of a location
 */
internal object InboxesQuery {

    /**
     * Pair<QueryString, List<Pair<VarName, VarValue>>>
     */
    fun get(locationUid: String): Pair<String, List<Pair<String, Any>>> {

        val queryString =
        """
            query InboxesAndroid(${'$'}locationUid: ID, ${'$'}viewAllLocations: Boolean) {
                inboxes(locationUid: ${'$'}locationUid, viewAllLocations: ${'$'}viewAllLocations) {
                    isDefaultInbox
                    name
                    openCount
                    uid
                    id
                    actionRequiredCount
                    unreadCount
                }
            }
        """.trimIndent()

        // viewAllLocations is fixed to false here, unlike InboxMenuQuery where the caller chooses
        // it. Both variables are nullable in the query but always supplied.
        return Pair(
            queryString,
            listOf(
                Pair("locationUid", locationUid),
                Pair("viewAllLocations", false),
            )
        )
    }
}
