/*
 * Builds a GraphQL query that asks for each conversation filter's value and unread count across
 * the given locations, returning the query text paired with its variables object.
 */
package com.lanvaria.ionicapp410897.network.mutations.liveEvents

import org.json.JSONArray
import org.json.JSONObject

object ConversationFiltersQuery {

    fun get(locationUids: List<String>): Pair<String, JSONObject> {
        val vars = JSONObject().apply {
            put("locationUids", JSONArray(locationUids))
        }
        val query = """query ConversationFilters(${'$'}locationUids: [ID!]!) {
             conversationFilters(locationUids: ${'$'}locationUids) {
                 unreadCount
                 value
             }
         }"""
        return query to vars
    }
}
