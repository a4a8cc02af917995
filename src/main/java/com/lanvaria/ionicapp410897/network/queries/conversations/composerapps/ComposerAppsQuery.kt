/*
 * Pairs the composerApps query, which lists each app's uid, display name and icon URL, with its
 * input object.
 */
package com.lanvaria.ionicapp410897.network.queries.conversations.composerapps

import org.json.JSONObject

/**
 * Query to get all the composer apps for a location
 */
internal object ComposerAppsQuery {

    /**
     * The object is the value for the required $input; a null locationUid is dropped by put,
     * leaving an empty object.
     */
    fun getComposerApps(locationUid: String?): Pair<String, JSONObject> {

        return Pair(getComposerAppsQueryString(),
            JSONObject().put("locationUid", locationUid))
    }

    private fun getComposerAppsQueryString(): String {
        return """
        query composerApps(${'$'}input: ComposerAppsInput!) {
                composerApps(input: ${'$'}input) {
                    uid
                    displayName
                    iconUrl
                }
            }
        """.trimIndent()
    }
}
