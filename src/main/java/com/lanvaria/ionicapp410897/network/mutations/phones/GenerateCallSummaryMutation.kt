/*
 * Pairs a GraphQL mutation that requests a call summary with its input, which is built from a
 * recording uid.
 */
package com.lanvaria.ionicapp410897.network.mutations.phones

import org.json.JSONObject

object GenerateCallSummaryMutation {

    fun get(uid: String): Pair<String, JSONObject> {
        val inputInfo = JSONObject()
        inputInfo.put("recordingUid", uid)
        // The summary type is fixed to "BULLETED"; callers cannot pick another format through
        // get().
        inputInfo.put("type", "BULLETED")

        // The result is a union, so callers must check whether the CallSummary branch (uid and
        // outputs) or the UnexpectedResponse branch (message, response, status) was filled.
        var mutation =
            "mutation GetCallSummaryAndroid(\$input: GenerateCallSummaryInput!) {\n" +
            "    generateCallSummary(input: \$input) {\n" +
            "        ... on CallSummary {\n" +
            "            uid\n" +
            "            outputs {\n" +
            "                output\n" +
            "            }\n" +
            "        }\n" +
            "        ... on UnexpectedResponse {\n" +
            "            message\n" +
            "            response\n" +
            "            status\n" +
            "        }\n" +
            "    }\n" +
            "}"

        return Pair(mutation, inputInfo)
    }
}
