/*
 * Builds three template queries that all take TemplatesPaginatedInput. getPaginated and
 * getReviewInvite request identical paged fields and differ only in the types variable.
 * getAllTemplatesWithDefaultReviewInvite sends no cursor and pairs a templates list with the
 * default review-invite template uid. Each method returns the query text with its variables.
 */
package com.lanvaria.ionicapp410897.network.queries

import org.json.JSONObject

object TemplatesQuery {

    /**
     * Both cursor and locationUid may be null. org.json's put drops null values, so a call with
     * neither sends an empty object.
     */
    fun getPaginated(cursor: String?, locationUid: String?): Pair<String, JSONObject> {
        // Each template carries its title, text, type and favorite flag, plus a templateItems list
        // whose entries have a uid, body, type, attachment URL and content type.
        val query = """
            query TemplatesPaginatedAndroid(${'$'}input: TemplatesPaginatedInput) {
                templatesPaginated(input: ${'$'}input) {
                    cursor
                    templates {
                        attachmentUrl
                        isFavorite
                        templateItems {
                            uid
                            attachmentContentType
                            attachmentUrl
                            body
                            type
                        }
                        text
                        title
                        type
                        uid
                    }
                }
            }
        """.trimIndent()

        val variables = JSONObject()
            .put("cursor", cursor)
            .put("locationUid", locationUid)

        return Pair(query, variables)
    }

    fun getReviewInvite(cursor: String?, locationUid: String?): Pair<String, JSONObject> {
        val query = """
            query ReviewInviteTemplatesPaginated(${'$'}input: TemplatesPaginatedInput) {
                templatesPaginated(input: ${'$'}input) {
                    cursor
                    templates {
                        attachmentUrl
                        isFavorite
                        templateItems {
                            uid
                            attachmentContentType
                            attachmentUrl
                            body
                            type
                        }
                        text
                        title
                        type
                        uid
                    }
                }
            }
        """.trimIndent()

        // types is sent as the single string REVIEW_INVITE. cursor and locationUid behave as in
        // getPaginated, including being dropped when null.
        val variables = JSONObject()
            .put("cursor", cursor)
            .put("locationUid", locationUid)
            .put("types", "REVIEW_INVITE")

        return Pair(query, variables)
    }

    fun getAllTemplatesWithDefaultReviewInvite(locationUid: String?): Pair<String, JSONObject> {
        // Two root fields share the one $input. defaultReviewInviteTemplateUids selects
        // __typename, which names the union member that came back. templates has no cursor, adds
        // subject and timesUsedSummary compared with the paginated fields, and omits
        // templateItems.
        val query = """
            query TemplatesWithDefaultReviewInviteAndroid(${'$'}input: TemplatesPaginatedInput) {
                defaultReviewInviteTemplateUids(input: ${'$'}input){
                    __typename
                    ... on DefaultReviewInviteTemplateUids {
                        defaultTemplateUid
                    }
                    ... on UnexpectedResponse {
                        message
                        status
                    }
                }
                    
                templates(input: ${'$'}input) {
                    attachmentUrl
                    uid
                    type
                    subject
                    title
                    text
                    timesUsedSummary
                    isFavorite          
                }
            }
        """.trimIndent()

        // Only locationUid is sent, so both root fields receive the same input object, or an empty
        // one when locationUid is null.
        val variables = JSONObject()
            .put("locationUid", locationUid)
        return Pair(query, variables)
    }

}
