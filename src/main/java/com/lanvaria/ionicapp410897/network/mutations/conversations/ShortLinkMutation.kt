/*
 * Builds the GraphQL mutation that shortens fullUrl. shortLink returns a scalar, so the mutation
 * has no selection set.
 */
package com.lanvaria.ionicapp410897.network.mutations.conversations

import org.json.JSONObject

object ShortLinkMutation {
    fun get(fullUrl: String) = Pair(
        "mutation ShortLink(\$input: ShortLinkInput) {\n" +
                "    shortLink(input: \$input)\n" +
                "}",
        JSONObject().put("fullUrl", fullUrl),
    )
}
