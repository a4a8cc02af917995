/*
 * Builds a GraphQL mutation that transfers the call identified by callSid to the destination given
 * in to. The server returns a scalar, so no result fields are selected.
 */
package com.lanvaria.ionicapp410897.network.mutations.phones

import org.json.JSONObject

object TransferCallMutation {

    fun get(callSid: String, to: String): Pair<String, JSONObject> {
        val inputVar = JSONObject()
        inputVar.put("callSid", callSid)
        inputVar.put("to", to)

        val mutation =
            "mutation TransferCallAndroid(\$input: TransferCallInput) {\n" +
            "        transferCall(input: \$input)\n" +
            "}"
        return Pair(mutation,inputVar)
    }
}
