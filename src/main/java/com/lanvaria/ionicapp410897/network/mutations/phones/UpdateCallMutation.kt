/*
 * Pairs a GraphQL mutation that updates the call identified by externalId with its input. A
 * VoiceCall result returns platformUsed and platformVersion, while an UnexpectedResponse branch
 * returns only message.
 */
package com.lanvaria.ionicapp410897.network.mutations.phones

import org.json.JSONObject

object UpdateCallMutation {
    fun get(externalId:String): Pair<String, JSONObject> {
        val inputVar = JSONObject()
        inputVar.put("externalId", externalId)

        val mutation =
            "mutation UpdateCallAndroid(\$input: UpdateCallInput) {\n" +
            "    updateCall(input: \$input) {\n" +
            "        ... on VoiceCall {\n" +
            "            platformUsed\n" +
            "            platformVersion\n" +
            "        }\n" +
            "        ... on UnexpectedResponse {\n" +
            "            message\n" +
            "        }\n" +
            "    }\n" +
            "}"

        return Pair(mutation, inputVar)
    }
}
