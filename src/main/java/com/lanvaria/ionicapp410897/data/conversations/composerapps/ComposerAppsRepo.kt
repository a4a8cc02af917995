/*
 * Fetches a location's Composer apps over GraphQL, picks out the video-chat app by UID, wraps it
 * in a one-tile rich item and sends that item as a message, returning the first created item's id
 * and uid. Both network methods share one pattern: build a query and variables, switch to the
 * service's IO dispatcher, attach a freshly validated bearer token, post, pull out the "data"
 * object with Gson, and on any exception log to the service's error logger and rethrow.
 * requestComposerApps must look the app up before sending, because the tile's title and icon come
 * from that lookup.
 */
package com.lanvaria.ionicapp410897.data.conversations.composerapps

import android.os.Build
import com.google.gson.JsonParser
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService
import com.lanvaria.ionicapp410897.dto.conversations.composerapps.ComposerApp
import com.lanvaria.ionicapp410897.dto.conversations.composerapps.ComposerAppsResponse
import com.lanvaria.ionicapp410897.dto.conversations.composerapps.VideoChatInvitationDto
import com.lanvaria.ionicapp410897.dto.conversations.composerapps.VideoChatInvitationResponse
import com.lanvaria.ionicapp410897.network.queries.conversations.composerapps.ComposerAppsQuery
import com.lanvaria.ionicapp410897.network.queries.conversations.composerapps.SendMessageForComposerAppsMutation
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Creates the Composer-app rich item for starting a video chat: a single TILE item whose
 * dynamic send posts the given body to the video-chat endpoint.
 */
fun createRichItemForVideoChat(
    displayName: String,
    iconUrl: String,
    body: String?
): JSONArray {
    // The body is nested as a serialized string, not as an object; org.json drops a key put with a
    // null value, so a null body gives data "{}".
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

    // Returned as a one-element array, which requestComposerApps passes as the richItems argument
    // of sendVideoChatInvitation.
    return JSONArray().put(richItem)
}

/**
 * A single shared instance; it keeps no state of its own beyond the injected GraphQL service.
 */
@Singleton
class ComposerAppsRepo @Inject constructor(private val graphQLService: GraphQLService) {

    companion object {
        /**
         * Holds the same string as ComposerAppConstants.VIDEO_CHAT_UID.
         */
        private const val VIDEO_CHAT_APP_UID = "5210131c-7956-4058-bd73-a71a30be5b3d"
    }


    /**
     * Every parameter except videoChatBodyText is passed on to the send mutation; the body text
     * goes only into the tile's dynamic send data.
     */
    suspend fun requestComposerApps(
        locationUid: String?,
        recipientConversationUid: String?,
        senderName: String?,
        senderUserUid: String?,
        subject: String?,
        recipientName: String?,
        videoChatBodyText: String?
    ): VideoChatInvitationDto {
        // Throws both when the location has no video-chat app and when the apps request itself
        // fails, since getComposerApps rethrows.
        val videoChatApp = getComposerAppByUid(locationUid, VIDEO_CHAT_APP_UID) 
            ?: throw Exception("Video chat app not found")

        // Falls back to a fixed title and icon when the app record leaves either field null.
        val composerApp = createRichItemForVideoChat(
            videoChatApp.displayName ?: "Video Chat Invitation",
            videoChatApp.iconUrl ?: "https://assets.example/icons/video-chat-icon.png",
            videoChatBodyText
        )
        
        val res = sendVideoChatInvitation(
            senderName,
            senderUserUid,
            subject,
            locationUid,
            recipientName,
            recipientConversationUid,
            composerApp
        )
        
        return res
    }

    /**
     * Returns false only when the lookup succeeds without a match; a failed request throws instead
     * of reporting false.
     */
    suspend fun checkVideoChatEnabledForLocation(locationUid: String?): Boolean {
        val composerApp = getComposerAppByUid(locationUid, VIDEO_CHAT_APP_UID)
        if (composerApp != null) {
            return true
        } else {
            return false
        }
    }

    /**
     * Gives null when the list is null or no app has this uid; if several match, find returns the
     * first.
     */
    private suspend fun getComposerAppByUid(
        locationUid: String?,
        appUid: String?
    ): ComposerApp? {
        val composerApps = getComposerApps(locationUid)
        val app = composerApps?.find { it.uid == appUid }
        return app
    }



        private suspend fun getComposerApps(locationUid: String?): List<ComposerApp>? {
        val (query, variables) = ComposerAppsQuery.getComposerApps(locationUid)
        // Used only as context for the error log.
        val data = mapOf<String, String?>("locationUid" to locationUid)

        val composerAppsResponse = withContext(graphQLService.ioDispatcher){
            try {
                // A token is fetched on every call; nothing here caches it.
                val auth = graphQLService.lazyAuthRepo.get().getValidatedAuthToken()
        
                val ionicVersion = "2025.3.1"

                // Request shape: {"query": query, "variables": {"input": variables}}.
                val bodyString = JSONObject()
                    .put("query", query)
                    .put("variables", JSONObject().put("input", variables))
                    .toString()
                val response = graphQLService.graphQLApi.postRequest(
                    bodyString,
                    "Bearer ${auth}",
                    "Android ${Build.VERSION.RELEASE}",
                    ionicVersion!!
                )
                                // A null body becomes "", which Gson parses to JsonNull, so
                                // asJsonObject throws, and the catch below logs and rethrows that
                                // error.
                                val dataJson = JsonParser.parseString(response.body() ?: "").asJsonObject.get("data").toString()
                graphQLService.gson.fromJson(dataJson, ComposerAppsResponse::class.java)
            } catch (e: Exception) {
                graphQLService.dataDogWrapper.logError("VideochatRepo.getComposerApps", e, data)
                throw e
            }
        }
        // Can be null; getComposerAppByUid treats that the same as an empty list.
        val app = composerAppsResponse.composerApps
        return app
    }

    suspend fun sendVideoChatInvitation(
        senderName: String?,
        senderUserUid: String?,
        subject: String?,
        locationUid: String?,
        recipientName: String?,
        conversationUid: String?,
        richItems: JSONArray?
    ): VideoChatInvitationDto {
        
        // Arguments are given in the mutation builder's order, which differs from this method's
        // parameter order.
        val (query, variables) = SendMessageForComposerAppsMutation.sendVideoChatInvitation(
            locationUid,
            senderName,
            subject,
            senderUserUid,
            recipientName,
            conversationUid,
            richItems,
        )
        val data = mapOf<String, String?>("locationUid" to locationUid, "senderUserUid" to senderUserUid)

        val videoChatInvitationResponse = withContext(graphQLService.ioDispatcher) {
            try {
                val auth = graphQLService.lazyAuthRepo.get().getValidatedAuthToken()

                val ionicVersion = "2025.3.1"

                val bodyString = JSONObject()
                    .put("query", query)
                    .put("variables", JSONObject().put("input", variables))
                    .toString()
                val response = graphQLService.graphQLApi.postRequest(
                    bodyString,
                    "Bearer ${auth}",
                    "Android ${Build.VERSION.RELEASE}",
                    ionicVersion!!
                )
                                val dataJson = JsonParser.parseString(response.body() ?: "").asJsonObject.get("data").toString()
                graphQLService.gson.fromJson(dataJson, VideoChatInvitationResponse::class.java)
            } catch (e: Exception) {
                // Rethrown after logging so requestComposerApps fails instead of returning empty
                // ids.
                graphQLService.dataDogWrapper.logError("ConversationsRepo.sendMessage", e, data)
                throw e
            }
        }
        // Only the first item is read; if sendMessage or items is null, the DTO holds null for
        // both id and uid.
        val messageId = videoChatInvitationResponse.sendMessage?.items?.get(0)?.id
        val messageUid = videoChatInvitationResponse.sendMessage?.items?.get(0)?.uid
        return VideoChatInvitationDto(messageId, messageUid)
    }
}
