package com.lanvaria.ionicapp410897.data.conversations.composerapps

import org.json.JSONArray
import org.json.JSONObject

/**
 * Creates the Composer-app rich item for starting a video chat: a single TILE item whose
 * dynamic send posts the given body to the video-chat endpoint.
 */
fun createRichItemForVideoChat(
    displayName: String,
    iconUrl: String,
    body: String
): JSONArray {
    // data holds the body wrapped in an object and serialised to a string, not a nested object:
    // body "hi" becomes "{\"body\":\"hi\"}".
    val dynamicSendMap = JSONObject()
        .put("url", "https://video.messaging.example/api/video-chats/")
        .put("data", JSONObject().put("body", body).toString())

    val richItem = JSONObject()
        .put("type", "TILE")
        .put("applicationUid", ComposerAppConstants.VIDEO_CHAT_UID)
        .put("dynamicSend", dynamicSendMap)
        .put("title", displayName)
        .put("subtitle", "")
        .put("iconUrl", iconUrl)

    // Always a one-element array, even when body is empty.
    return JSONArray().put(richItem)
}
