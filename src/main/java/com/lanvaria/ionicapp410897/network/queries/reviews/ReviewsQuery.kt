/*
 * Builds the query for one page of the reviews list: the GraphQL text plus a JSONObject of paging
 * and location filters. Each review carries the same fields and two-level reply nesting as the
 * single-review query, and the result adds hasAtLeastOneReview and the page number.
 */
package com.lanvaria.ionicapp410897.network.queries.reviews

import org.json.JSONArray
import org.json.JSONObject

object ReviewsQuery {
    /**
     * page and pageSize are sent unchecked. Each page holds up to pageSize reviews, 20
     * unless given.
     */
    fun get(userUid: String?, locationUids: List<String>?, page: Int, viewAllLocations: Boolean = false, pageSize: Int = 20): Pair<String, JSONObject> {
        // Copies the uids into a JSONArray in list order. A null list yields an empty array, so
        // locationUids is always sent, as [] in that case. For listOf("a", "b") the value is
        // ["a","b"].
        val array = JSONArray()
        locationUids?.forEach {
            array.put(it)
        }
        // userUid is sent under the key generatedByEmployee, and a null userUid leaves that key
        // out. page goes out as pageNumber, and pageSize and viewAllLocations are always present,
        // with their defaults of 20 and false when not given.
        return Pair(
            """
        query Reviews(${'$'}input: PaginatedReviewsInput) {
            reviews(input: ${'$'}input) {
                hasAtLeastOneReview
                page
                reviews {
                    author
                    avatarUrl
                    body
                    dedupKey
                    locations {
                        address
                        name
                        uid
                    }
                    publishDate
                    rating
                    responses {
                        authorExternalId
                        authorName
                        body
                        externalId
                        likeCount
                        liked
                        parentResponseUid
                        publishDate
                        responses {
                            authorExternalId
                            authorName
                            body
                            externalId
                            likeCount
                            liked
                            parentResponseUid
                            publishDate,
                            thirdPartyReviewId
                            uid
                        }
                        thirdPartyReviewId
                        uid
                    }
                    reviewUrl
                    siteName
                    source
                    uid
                }
            }
        }""".trimIndent(),
            JSONObject().put("generatedByEmployee", userUid)
                .put("locationUids", array)
                .put("pageNumber", page)
                .put("pageSize", pageSize)
                .put("viewAllLocations", viewAllLocations)
        )
    }

}
