/*
 * Although it sits with the mutations, this builds a GraphQL query that asks the server to
 * generate an image from a review. The input holds the theme and Google place id beside a nested
 * review object containing the author name, rating and text.
 */
package com.lanvaria.ionicapp410897.network.mutations.reviews

import org.json.JSONObject

object GenerateImageByReview {
    fun get(authorName: String?, rating: Int, text: String?, theme: String?, googlePlaceId: String): Pair<String, JSONObject> {

        val inputVar = JSONObject()
        inputVar.put("theme",theme)
        inputVar.put("googlePlaceId", googlePlaceId)

        val reviewVar = JSONObject()
        reviewVar.put("authorName", authorName)
        reviewVar.put("rating", rating)
        reviewVar.put("text", text)

        // The review fields go into a nested object under "review" instead of at the top level of
        // the input. A successful result carries only an xuid, and failures come back as an
        // UnexpectedResponse with key, message and title.
        inputVar.put("review",reviewVar)

        val query =
            "query GenerateImageByReview(\$input: GenerateImageByReviewInput!) {\n" +
            "    generateImageByReview(input: \$input) {\n" +
            "        ... on XuidResponse {\n" +
            "            xuid\n" +
            "        }\n" +
            "        ... on UnexpectedResponse {\n" +
            "            key\n" +
            "            message\n" +
            "            title\n" +
            "        }\n" +
            "    }\n" +
            "}"

        return Pair(query, inputVar)
    }

}
