/*
 * Builds the query that lists event groups for a contact. Each group has its title, owner resource
 * and call-to-action URL, plus its events with author, body, timestamps, location and typed field
 * values.
 */
package com.lanvaria.ionicapp410897.network.queries

import org.json.JSONObject

object GetEventGroupsQuery {

    /**
     * contactUid may be null. org.json's put removes the key for a null value, so in that case the
     * variables object holds no fields at all.
     */
    fun get(contactUid: String?): Pair<String, JSONObject> {
        // listEventGroups is read without fragments, so the group fields are listed directly and
        // no UnexpectedResponse branch is selected. Each entry in values carries a dataType, key,
        // label and unitOfMeasure alongside the raw value, so the caller can format it.
        val query = """
            query EventGroups(${'$'}input: ListEventGroupsInput) {
                listEventGroups(input: ${'$'}input) {
                    ctaUrl
                    events {
                        author
                        body
                        ctaUrl
                        customerUid
                        eventTypeUid
                        externalId
                        iconUrl
                        insertedAt
                        location {
                            address
                            name
                            uid
                        }
                        locationUid
                        occurredAt
                        organizationUid
                        title
                        uid
                        updatedAt
                        values{
                            dataType
                            eventFieldUid
                            key
                            label
                            unitOfMeasure
                            value
                        }
                    }
                    ownerResource
                    ownerResourceUid
                    title
                    uid
                }
            }
        """.trimIndent()

        val variables = JSONObject().put("contactUid", contactUid)
        return Pair(query, variables)
    }

}
