/*
 * Builds the GraphQL mutation and input for posting a response to a review, and selects the
 * created response's author fields, body, publish date and uids.
 */
package com.lanvaria.ionicapp410897.network.mutations.reviews

import org.json.JSONObject

object CreateReviewResponseMutation {

    fun get(body: String?, reviewUid: String?): Pair<String, JSONObject> {
        val inputVar = JSONObject()
        inputVar.put("body", body)
        // The input always carries a null parentResponseUid, and get() offers no way to set a
        // different one.
        inputVar.put("parentResponseUid",null)
        inputVar.put("reviewUid", reviewUid)

        val mutation =
            "mutation CreateReviewResponse(\$input: CreateReviewResponseInput)  {\n" +
            "        createReviewResponse(input: \$input) {\n" +
            "            authorExternalId\n" +
            "            authorName\n" +
            "            body\n" +
            "            parentResponseUid\n" +
            "            publishDate\n" +
            "            uid\n" +
            "        }\n" +
            "    }"
        return Pair(mutation, inputVar)
    }

}
