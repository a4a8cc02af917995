/*
 * Builds one page of a user search query with its variables.
 */
package com.lanvaria.ionicapp410897.network.queries.user

import org.json.JSONObject

object SearchUsersQuery {
    /**
     * scope defaults to BY_LOCATION. cursor and locationUid drop out of the variables when null,
     * while limit, query and scope are always sent. Each result carries the users plus nextCursor
     * and totalUsers.
     */
    fun get(cursor: String?, limit: Int, locationUid: String?, query: String, scope: String = "BY_LOCATION"): Pair<String, JSONObject> = Pair(
        """
        query SearchUsersAndroid(${'$'}input: SearchUsersInput) {
            searchUsers(input: ${'$'}input) {
                users {
                    uid
                    avatarUrl
                    firstName
                    handle
                    lastName
                    phone
                },
                nextCursor,
                totalUsers
            }
        }""".trimIndent(),
        JSONObject().put("cursor", cursor)
            .put("limit", limit)
            .put("locationUid", locationUid)
            .put("query", query)
            .put("scope", scope)
    )
}
