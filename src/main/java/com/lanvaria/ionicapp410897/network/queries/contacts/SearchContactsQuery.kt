/*
 * Builds GraphQL contact-search requests. get pairs one of two fixed listContacts queries, both
 * aliased as paginatedContacts, with input from getInput. getV1 uses a smaller selection without
 * the alias and always takes getInput's default cursor, page size and sort. getInput combines the
 * cursor, the page size, a single sort entry derived from SearchContactsSort, and an OR segment
 * whose conditions come from getSearchConditions. A null search is treated as empty, which
 * produces no conditions.
 */
package com.lanvaria.ionicapp410897.network.queries.contacts

import com.lanvaria.ionicapp410897.ui.search.SearchContactsSort
import org.json.JSONArray
import org.json.JSONObject

object SearchContactsQuery {


    /**
     * Only the search text is passed, so the request has no cursor key (org.json drops the null),
     * asks for 20 contacts and sorts by name ascending.
     */
    fun getV1(search: String?): Pair<String, JSONObject> {

        return Pair("query SearchContactsV1Android(\$input: ListContactsInput) {\n" +
                "    listContacts(input: \$input) {\n" +
                "        contacts {\n" +
                "            name\n" +
                "            phoneNumbers\n" +
                "            emails\n" +
                "            conversationUids\n" +
                "            conversationLocations {\n" +
                "                conversationUid\n" +
                "                locationUid\n" +
                "            }\n" +
                "        }\n" +
                "        cursor\n" +
                "    }\n" +
                "}",
            getInput(search.orEmpty()))
    }

    /**
     * This is the full selection for the contact list: attributes with available and selected
     * values, tags, status, insert and update times, and linked location and conversation UIDs.
     */
    private val contactsQuery: String = "query SearchContactsAndroid(\$input: ListContactsInput) {\n" +
            "    paginatedContacts: listContacts(input: \$input) {\n" +
            "        contacts {\n" +
            "            uid\n" +
            "            name\n" +
            "            phoneNumbers\n" +
            "            emails\n" +
            "            attributes {\n" +
            "                attributeUid\n" +
            "                dataType\n" +
            "                availableValues {\n" +
            "                    attributeUid\n" +
            "                    label\n" +
            "                    uid\n" +
            "                }\n" +
            "                selectedValues {\n" +
            "                    attributeUid\n" +
            "                    label\n" +
            "                    uid\n" +
            "                }\n" +
            "                immutable\n" +
            "                label\n" +
            "                value\n" +
            "            }\n" +
            "            insertedAt\n" +
            "            locationUids\n" +
            "            tags {\n" +
            "                description,\n" +
            "                label,\n" +
            "                tagUid\n" +
            "            },\n" +
            "            updatedAt\n" +
            "            conversationUids\n" +
            "            status {\n" +
            "                uid\n" +
            "                cycleUid\n" +
            "                name\n" +
            "                description\n" +
            "            }\n" +
            "        }\n" +
            "        cursor\n" +
            "    }\n" +
            "}"

    /**
     * This is the slim selection used for calls: only uid, name and phone numbers per contact. It
     * keeps the same operation name and paginatedContacts alias as contactsQuery, so the top-level
     * response shape matches.
     */
    private val voiceQuery: String = "query SearchContactsAndroid(\$input: ListContactsInput) {\n" +
            "    paginatedContacts: listContacts(input: \$input) {\n" +
            "        contacts {\n" +
            "            uid\n" +
            "            name\n" +
            "            phoneNumbers\n" +
            "        }\n" +
            "        cursor\n" +
            "    }\n" +
            "}"

    /**
     * isPhoneCall only swaps the selection set. The input built from search, cursor, pageSize and sort
     * is the same either way.
     */
    fun get(search: String?, cursor: String? = null, pageSize: Int = 20, isPhoneCall: Boolean = false, sort: SearchContactsSort = SearchContactsSort.Alphabetical): Pair<String, JSONObject> {
        return Pair(if(isPhoneCall) { voiceQuery } else { contactsQuery },
            getInput(search.orEmpty(), cursor, pageSize, sort))
    }

    /**
     * A null cursor is dropped by JSONObject.put, so a request without a cursor sends no cursor
     * key at all.
     */
    private fun getInput(search: String, cursor: String? = null,  pageSize: Int = 20, sort: SearchContactsSort = SearchContactsSort.Alphabetical): JSONObject {
        return JSONObject().put("cursor", cursor)
            .put("size", pageSize)
            .put("sorts", JSONArray().put(JSONObject()
                .put("fieldPath", when(sort) {
                    // Newest and Oldest share the inserted_at field and differ only in order. For
                    // example, Newest gives contact.inserted_at DESC, and Alphabetical gives
                    // contact.name ASC.
                    SearchContactsSort.Alphabetical -> {
                        "contact.name"
                    }
                    SearchContactsSort.Newest, SearchContactsSort.Oldest -> {
                        "contact.inserted_at"
                    }
                })
                .put("order", when(sort) {
                    // Both when expressions have no else branch, so adding a SearchContactsSort
                    // value stops compilation until both are updated.
                    SearchContactsSort.Alphabetical, SearchContactsSort.Oldest -> {
                        "ASC"
                    }
                    SearchContactsSort.Newest -> {
                        "DESC"
                    }
                })))
            .put("segment", JSONObject()
                .put("clause", JSONObject()
                    .put("clauseType", "OR")
                    .put("clauses", JSONArray())
                    .put("conditions", getSearchConditions(search)))
                .put("resultType", "CONTACTS"))
    }

    /**
     * A non-empty term produces six OR'ed conditions. Name, emails and phone numbers are each
     * matched twice: once loosely (ANY on the search field, or CONTAINS for phones) and once
     * exactly (EQ as a keyword).
     */
    private fun getSearchConditions(search: String): JSONArray {
        // Every condition uses the same values string. For example, the search ann gives ["ann"]
        // in all six.
        return if(search.isNotEmpty()) {
            JSONArray().put(JSONObject()
                .put("documentType", "CONTACT")
                .put("fieldPath", "name.search")
                .put("operator", "ANY")
                .put("fieldDataType", "SEARCH")
                .put("values", "[\"$search\"]"))
            .put(JSONObject()
                .put("documentType", "CONTACT")
                .put("fieldPath", "name.search")
                .put("operator", "EQ")
                .put("fieldDataType", "KEYWORD")
                .put("values", "[\"$search\"]"))
            .put(JSONObject()
                .put("documentType", "CONTACT")
                .put("fieldPath", "emails.search")
                .put("operator", "ANY")
                .put("fieldDataType", "SEARCH")
                .put("values", "[\"$search\"]"))
            .put(JSONObject()
                .put("documentType", "CONTACT")
                .put("fieldPath", "emails.search")
                .put("operator", "EQ")
                .put("fieldDataType", "KEYWORD")
                .put("values", "[\"$search\"]"))
            .put(JSONObject()
                .put("documentType", "CONTACT")
                .put("fieldPath", "phoneNumbers")
                .put("operator", "CONTAINS")
                .put("fieldDataType", "KEYWORD")
                .put("values", "[\"$search\"]"))
            .put(JSONObject()
                .put("documentType", "CONTACT")
                .put("fieldPath", "phoneNumbers")
                .put("operator", "EQ")
                .put("fieldDataType", "KEYWORD")
                .put("values", "[\"$search\"]"))
        } else {
            // An empty search sends an empty conditions array, leaving the OR clause with nothing
            // to match on.
            JSONArray()
        }
    }

}
