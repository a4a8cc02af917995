package com.lanvaria.ionicapp410897.network.queries.phones

import com.lanvaria.ionicapp410897.data.phones.PhonesDisplayTypeFilter

import org.json.JSONObject

object CallHistoryQuery {
    /**
     * Fetches one page of call history, filtered by displayType.
     */
    fun get(
        cursor: String?,
        displayType: PhonesDisplayTypeFilter
    ): Pair<String, JSONObject> {
        // Pass pageInfo.endCursor back as cursor to get the following page. hasNextPage false
        // means there are no more pages.
        val query =
            """query CallHistory(${'$'}input: VoiceCallHistoryInput) {
    voiceCallHistory(input: ${'$'}input) {
        edges {
            node {
                businessNumber
                consumerNumber
                contact {
                    name
                    phoneNumbers
                    uid
                }
                direction
                displayStatus
                duration
                location {
                    address
                    country
                    displayName
                    formattedAddress
                    name
                    podiumNumber
                    uid
                }
                phoneNumber {
                    isPrivate
                    number
                    uid
                    locationUid
                }
                recordings {
                    duration
                    presignedUrl
                    transcriptText
                    uid
                    unsignedUrl
                }
                timestamp
                uid
            }
        }
        pageInfo {
            endCursor
            hasNextPage
        }
    }
}"""
        // A null cursor makes org.json drop the after key, which requests the first page. Each
        // page is fixed at 15 calls.
        val inputs = JSONObject()
            .put("after", cursor)
            .put("displayType", displayType)
            .put("first", 15)

        return Pair(
            query, inputs
        )
    }
}
