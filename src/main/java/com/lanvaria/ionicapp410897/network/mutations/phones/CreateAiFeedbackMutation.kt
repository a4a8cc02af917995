/*
 * Builds a GraphQL mutation for rating an AI output as liked or disliked and returns it paired
 * with its input object.
 */
package com.lanvaria.ionicapp410897.network.mutations.phones

import org.json.JSONObject

object CreateAiFeedbackMutation {

    fun get(summaryUid: String, liked: Boolean, usersComments: String?): Pair<String, JSONObject>{
        val inputInfo = JSONObject()
        // The nested meta object holding the feedback text is added only for non-null comments, so
        // a null skips "meta" altogether.
        if (usersComments != null) {
            val metaObject = JSONObject()
            metaObject.put("feedback", usersComments)

            inputInfo.put("meta", metaObject)
        }
        inputInfo.put("outputUid", summaryUid)
        inputInfo.put("rating", if (liked) "LIKE" else "DISLIKE")

        val mutation =
            "mutation CreateAiFeedbackAndroid(\$input: CreateAiFeedbackInput!) {\n" +
            "    createAiFeedback(input: \$input){\n" +
            "        ...on AiFeedback{\n" +
            "            uid\n" +
            "        }\n" +
            "    }\n" +
            "}"

        return Pair(mutation, inputInfo)
    }

}
