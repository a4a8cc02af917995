/*
 * Builds the GraphQL text and variables for fetching one review, and returns them together as a
 * Pair of query string and JSONObject. The selection covers the review's author, body, rating,
 * source site, linked locations and replies.
 */
package com.lanvaria.ionicapp410897.network.queries.reviews

import org.json.JSONObject

object ReviewQuery {
    /**
     * Replies are selected two levels deep, top-level responses and their own responses, because
     * GraphQL selections cannot recurse, so deeper replies are not requested. The comma after
     * publishDate is ignored by GraphQL. With org.json, a null reviewUid leaves the variables
     * object empty.
     */
    fun get(reviewUid: String?): Pair<String, JSONObject> = Pair(
        """
        query Review(${'$'}input: ReviewInput) {
             review(input: ${'$'}input) {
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
        }""".trimIndent(),
        JSONObject()
            .put("reviewUid", reviewUid)
    )
}
