/*
 * Builds the GraphQL query for one voice recording by uid. It returns the call's location and
 * time, the transcript text, the URLs and a structured call transcript, or else an
 * UnexpectedResponse.
 */
package com.lanvaria.ionicapp410897.network.queries.phones

import org.json.JSONObject

object VoiceRecordingQuery {
    fun get(uid: String): Pair<String, JSONObject> {
        // $callTranscriptQuery is spliced in by string interpolation, so editing that shared
        // constant changes this query's transcript selection.
        val query =
            """query VoiceRecordingAndroid(${'$'}input: VoiceRecordingInput) {
    voiceRecording(input: ${'$'}input) {
        ... on VoiceRecording {
            call {
                phoneNumber {
                    locationUid
                }
                timestamp
            }
            $callTranscriptQuery
            transcriptText
            uid
            presignedUrl
            unsignedUrl
        }
        ... on UnexpectedResponse {
            message
            key
            title
        }
    }
}"""
        val inputs = JSONObject()
            .put("uid", uid)
        return Pair(
            query, inputs
        )
    }
}
