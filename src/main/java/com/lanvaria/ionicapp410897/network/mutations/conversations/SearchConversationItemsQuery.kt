/*
 * Builds the GraphQL query for full-text search over conversation items, one page at a time. The
 * response is a union. A SearchConversationItemsPage carries the matching items, each with
 * highlight start/end ranges, plus a nextCursor for the following page. An UnexpectedResponse
 * carries key, message and title instead, so callers must check which type came back. Paging works
 * by passing the previous page's nextCursor back in as cursor.
 */
package com.lanvaria.ionicapp410897.network.mutations.conversations

import org.json.JSONObject

object SearchConversationItemsQuery {

    /**
     * afterDateTime, beforeDateTime and cursor may be null. org.json drops keys put with null, so
     * a call with no cursor and no date bounds sends only searchText and pageSize.
     */
    fun get(
        query: String,
        afterDateTime: String?,
        beforeDateTime: String?,
        cursor: String?,
        pageSize: Int
    ): Pair<String, JSONObject> {
        // Input key names differ from the parameter names. The dates go out as afterDatetime and
        // beforeDatetime with a lower-case t, and query goes out as searchText.
        return Pair(
            "query SearchConversationItemsAndroid(\$input: SearchConversationItemsInput) {\n" +
                    "    searchConversationItems(input: \$input) {\n" +
                    "        ... on SearchConversationItemsPage {\n" +
                    "            resources {\n" +
                    "                conversationItem {\n" +
                    "                    uid\n" +
                    "                    body\n" +
                    "                    conversation {\n" +
                    "                        contact {\n" +
                    "                            name\n" +
                    "                            channelUniqueIdentifier\n" +
                    "                        }\n" +
                    "                        location {\n" +
                    "                            name\n" +
                    "                        }\n" +
                    "                    }\n" +
                    "                    conversationUid    \n" +
                    "                    publishDate\n" +
                    "                    senderName\n" +
                    "                    user {\n" +
                    "                        avatarUrl\n" +
                    "                    }\n" +
                    "                }\n" +
                    "                highlights {\n" +
                    "                    start\n" +
                    "                    end\n" +
                    "                }\n" +
                    "            }\n" +
                    "            nextCursor\n" +
                    "        }\n" +
                    "        ... on UnexpectedResponse {\n" +
                    "            key\n" +
                    "            message\n" +
                    "            title\n" +
                    "        }\n" +
                    "    }\n" +
                    "}",
            JSONObject()
                .put("afterDatetime", afterDateTime)
                .put("beforeDatetime", beforeDateTime)
                .put("searchText", query)
                .put("cursor", cursor)
                .put("pageSize", pageSize)
        )
    }
}
