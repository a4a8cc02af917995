/*
 * Builds the GraphQL mutation that sets a user up for voice freemium, paired with its input of a
 * freemium slug and an optional location uid. The result is either SetUpFreemiumInfo carrying ext,
 * or an UnexpectedResponse with key, message and title, so callers must handle both branches.
 */
package com.lanvaria.ionicapp410897.network.mutations.phones

import org.json.JSONObject

object SetUpUserForVoiceFreemiumMutation {
    fun get(freemiumSlug: String, locationUid: String?): Pair<String, JSONObject> {

        val inputVar = JSONObject()
        inputVar.put("freemiumSlug", freemiumSlug)
        inputVar.put("locationUid", locationUid)

        val mutation =
            "mutation SetUpUserForVoiceFreemiumAndroid(\$input: SetUpUserForVoiceFreemiumInput!) {\n" +
            "        setUpUserForVoiceFreemium(input: \$input) {\n" +
            "            ... on SetUpFreemiumInfo {\n" +
            "                ext\n" +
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
}
