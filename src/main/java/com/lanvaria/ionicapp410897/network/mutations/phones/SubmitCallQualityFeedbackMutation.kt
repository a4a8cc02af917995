/*
 * Turns a user's call-quality rating into a GraphQL mutation and input for the voice user feedback
 * endpoint. get() combines the liked flag and resource id with fixed values such as resourceType
 * "MOBILE_CALL". It builds the comment through getCommentString, which flattens the chosen
 * BadCallOption values into labels joined by "|" and followed by the user's free text.
 */
package com.lanvaria.ionicapp410897.network.mutations.phones

import com.google.common.annotations.VisibleForTesting
import com.lanvaria.ionicapp410897.ui.phones.activeCall.BadCallOption
import org.json.JSONObject

object SubmitCallQualityFeedbackMutation {

    fun get(liked: Boolean, usersComments: String?, resourceId: String?, itemsWrongWithCall: List<BadCallOption>): Pair<String, JSONObject> {
        val inputVar = JSONObject()
        // The comment depends on the checked options, so typed comments reach the server only when
        // at least one BadCallOption is selected.
        inputVar.put("comment", getCommentString(usersComments, itemsWrongWithCall))
        inputVar.put("liked", liked)
        inputVar.put("resourceType", "MOBILE_CALL")
        inputVar.put("resource_id", resourceId)
        inputVar.put("resourceUid", null)

        val mutation =
            "mutation VoiceCreateUserFeedbackAndroid(\$input: VoiceCreateUserFeedbackInput!) {\n" +
            "        voiceCreateUserFeedback(input: \$input) {\n" +
            "            ... on VoiceUserFeedback {\n" +
            "                     comment\n" +
            "                    insertedAt\n" +
            "                    liked\n" +
            "                    resourceId\n" +
            "                    resourceType\n" +
            "                    resourceUid\n" +
            "                    uid\n" +
            "                    updatedAt\n" +
            "                    userUid\n" +
            "            }\n" +
            "            ... on UnexpectedResponse {\n" +
            "                key\n" +
            "                message\n" +
            "                title\n" +
            "            }\n" +
            "        }\n" +
            "}"

        return Pair(mutation,inputVar)
    }

    // Joins the checked item names with "|" and appends the user's comments, capped at 254 chars
    @VisibleForTesting
    fun getCommentString(comments: String?, itemsChecked: List<BadCallOption>): String? {
        // An empty selection returns null straight away and discards any typed comments.
        if (itemsChecked.isEmpty()) {
            return null
        }

        var questionItems = ""
        for (i in itemsChecked) {
            // Every label gets a trailing "|", so the free text follows the last one directly. For
            // example, [CALL_DROPPED, OTHER] with "echo" gives "The call dropped||echo", because
            // OTHER contributes an empty label.
            questionItems += getItemName(i) + "|"
        }
        // orEmpty makes a null comment add nothing. take(254) cuts from the end, so a long comment
        // is trimmed before any labels are.
        return (questionItems + comments.orEmpty()).take(254)
    }

    /**
     * This when is used as an expression without an else branch, so it must list every
     * BadCallOption; a new enum value will not compile until it gets a label here.
     */
    private fun getItemName(badCallOption: BadCallOption): String {
        return when (badCallOption) {
            BadCallOption.CALL_DROPPED -> "The call dropped"
            BadCallOption.CALLER_SOUNDED_ROBOTIC -> "Caller sounded robotic"
            BadCallOption.DELAY_IN_HEARING -> "Delay in hearing the caller"
            BadCallOption.PROBLEMS_TRANSFERRING -> "Problems transferring the call"
            BadCallOption.OTHER -> ""
        }
    }


}
