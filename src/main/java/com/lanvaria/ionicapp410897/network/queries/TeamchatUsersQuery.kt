/*
 * Builds a user search scoped to one organization, returning each user's uid, avatar, email and
 * first and last names.
 */
package com.lanvaria.ionicapp410897.network.queries

import org.json.JSONObject

object TeamchatUsersQuery {

    fun get(orgUid: String): Pair<String, JSONObject> {
        val query = """
            query TeamchatUsersAndroid(${'$'}input: SearchUsersInput) {
                 searchUsers(input: ${'$'}input) {
                    users {
                        uid
                        avatarUrl
                        email
                        firstName
                        lastName
                    }
                 }
            }
        """.trimIndent()

        // withProduct and scope are fixed to teamchat and BY_ORGANIZATION, so orgUid is the only
        // value that changes between calls.
        val variables = JSONObject()
            .put("organizationUid", orgUid)
            .put("withProduct", "teamchat")
            .put("scope", "BY_ORGANIZATION")

        return Pair(query, variables)
    }

}
