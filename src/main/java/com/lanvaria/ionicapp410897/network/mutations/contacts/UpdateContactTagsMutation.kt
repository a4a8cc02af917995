/*
 * Builds the mutation that updates a contact's tags. The query has no selection set, and the
 * variables hold the tag uid array under tagsUids along with contactUid.
 */
package com.lanvaria.ionicapp410897.network.mutations.contacts

import org.json.JSONArray
import org.json.JSONObject

object UpdateContactTagsMutation {

    fun get(
        contactUid: String?,
        tagUids: List<String>
    ): Pair<String, JSONObject> {
        val query = """mutation UpdateTagsAndroid(${'$'}input: UpdateTagsInput) {
    updateTags(input: ${'$'}input)
}"""
        // Tag uids keep their given order.
        val tagsUids = JSONArray().also { array ->
            tagUids.forEach(array::put)
        }

        val variables = JSONObject()
            .put("tagsUids", tagsUids)
            .put("contactUid", contactUid)

        return Pair(query, variables)
    }
}
