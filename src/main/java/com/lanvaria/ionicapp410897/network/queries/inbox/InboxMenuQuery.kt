/*
 * Builds the inbox-menu query by string concatenation, choosing blocks from two flags. It returns
 * the text with a list of name and value pairs for its two variables. contactStatusEnabled swaps
 * the inboxes block for a listCycles block, and enrolledInTeamchat adds a chats block. The
 * myCounts block is always present.
 */
package com.lanvaria.ionicapp410897.network.queries.inbox

/**
 * Query for the inbox menu: inboxes or contact status cycles, team chats and counts
 */
internal object InboxMenuQuery {

    /**
     * Pair<QueryString, List<Pair<VarName, VarValue>>>
     */
    fun get(
        locationUid: String,
        viewAllLocations: Boolean,
        enrolledInTeamchat: Boolean,
        contactStatusEnabled: Boolean
    ): Pair<String, List<Pair<String, Any>>> {

        // Example: with contactStatusEnabled true and enrolledInTeamchat false, the body holds
        // only myCounts and listCycles. With contactStatusEnabled false and enrolledInTeamchat
        // true, it holds inboxes, chats and myCounts. Either way, myCounts references both
        // $locationUid and $viewAllLocations, so every declared variable is used. The lone space
        // and empty branches add only whitespace. The UnexpectedResponse branch of listCycles
        // selects response where the other queries select title.
        val queryString =
            "query InboxMenuAndroid(${'$'}locationUid: ID!, ${'$'}viewAllLocations: Boolean!) {\n    " +
                (if (contactStatusEnabled) ""
                else
                    "inboxes(locationUid: ${'$'}locationUid, viewAllLocations: ${'$'}viewAllLocations) {" +
                            "\n        id\n        uid\n        name\n        isDefaultInbox\n        actionRequiredCount\n        unreadCount\n    }") +
                " " +
                (if (enrolledInTeamchat)
                "\n    chats {" +
                        "\n        chatType\n        isUnread\n        unreadCount\n    }"
                else "") +
                "\n    myCounts(locationUid: ${'$'}locationUid, viewAllLocations: ${'$'}viewAllLocations) {" +
                "\n        all {" +
                "\n            actionRequiredCount" +
                "\n            unreadCount" +
                "\n        }" +
                "\n        unassigned {" +
                "\n            actionRequiredCount" +
                "\n            unreadCount" +
                "\n        }" +
                "\n        currentUser {" +
                "\n            actionRequiredCount" +
                "\n            unreadCount" +
                "\n        }" +
                "\n    }" +
                (if (contactStatusEnabled)
                        "\n    listCycles {" + 
                                "\n        ... on Cycles {" + 
                            "\n            cycles {" + 
                            "\n                name" + 
                            "\n                statuses {" + 
                            "\n                    uid" + 
                            "\n                    cycleUid" + 
                            "\n                    order" + 
                            "\n                    organizationUid" + 
                            "\n                    name" + 
                            "\n                    description" + 
                            "\n                    exitCriteria" + 
                            "\n                    emoji" + 
                            "\n                    type" + 
                            "\n                }" + 
                            "\n                uid" + 
                            "\n            }" + 
                            "\n        }" + 
                            "\n        ... on UnexpectedResponse {" + 
                            "\n            key" + 
                            "\n            message" + 
                            "\n            response" + 
                            "\n        }" + 
                            "\n    }" 
                    else "") +
                "\n}"

        // Both variables are declared non-null (ID! and Boolean!), so both pairs are always sent,
        // typed as Any.
        return Pair(queryString, listOf(
            Pair("locationUid", locationUid),
            Pair("viewAllLocations", viewAllLocations)
        ))
    }
}
