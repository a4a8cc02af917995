/*
 * Wraps team chat GraphQL queries and mutations so that each returns a NetworkResult instead of
 * throwing. Every public call goes through request, which posts a query string with an optional
 * JSON object and parses the reply into the given class. It then applies a reader lambda, and a
 * null from the reader or any exception becomes a logged Error. Mutations with no useful payload
 * are parsed as a plain Map and succeed when no errors entry is present. Only getConversation
 * writes the two cached fields, so they hold nothing until it has succeeded once.
 */
package com.lanvaria.ionicapp410897.data

import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService
import com.lanvaria.ionicapp410897.common.retrofit.getErrorMessage
import com.lanvaria.ionicapp410897.domain.teamchat.MapTeamchatConversationItemDtoToMessageModelUseCase
import com.lanvaria.ionicapp410897.dto.SendTeamchatMessageResponse
import com.lanvaria.ionicapp410897.dto.TeamchatConversationItemsResponse
import com.lanvaria.ionicapp410897.dto.TeamchatConversationResponse
import com.lanvaria.ionicapp410897.dto.TeamchatConversationsResponse
import com.lanvaria.ionicapp410897.dto.TeamchatMarkedAsReadResponse
import com.lanvaria.ionicapp410897.dto.TeamchatNewConversationsResponse
import com.lanvaria.ionicapp410897.dto.TeamchatSearchUsersResponse
import com.lanvaria.ionicapp410897.dto.TeamchatSettingsResponse
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.network.mutations.CreatetNewConversationMutation
import com.lanvaria.ionicapp410897.network.mutations.MarkTeamchatConversationAsReadMutation
import com.lanvaria.ionicapp410897.network.mutations.SendImageInputDto
import com.lanvaria.ionicapp410897.network.mutations.SendTeamchatMessageMutation
import com.lanvaria.ionicapp410897.network.mutations.TeamchatAddReactionMutation
import com.lanvaria.ionicapp410897.network.mutations.TeamchatRemoveReactionMutation
import com.lanvaria.ionicapp410897.network.mutations.UpdateConversationNotificationSettings
import com.lanvaria.ionicapp410897.network.queries.TeamchatConversationItemsQuery
import com.lanvaria.ionicapp410897.network.queries.TeamchatConversationQuery
import com.lanvaria.ionicapp410897.network.queries.TeamchatConversationsQuery
import com.lanvaria.ionicapp410897.network.queries.TeamchatNotificationQuery
import com.lanvaria.ionicapp410897.network.queries.TeamchatUsersQuery
import com.lanvaria.ionicapp410897.ui.teamchat.conversation.NotificationSetting
import com.lanvaria.ionicapp410897.ui.teamchat.conversation.TeamchatConversationModel
import com.lanvaria.ionicapp410897.ui.teamchat.conversation.TeamchatMessageModel
import com.lanvaria.ionicapp410897.ui.teamchat.conversation.TeamchatReactionModel
import com.lanvaria.ionicapp410897.ui.teamchat.conversation.TeamchatSettingsModel
import com.lanvaria.ionicapp410897.ui.teamchat.conversation.TeamchatUserModel
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Team chat's requests. The conversation opened last and its settings are cached for the details
 * screen; logout drops them.
 */
@Singleton
class TeamchatRepo @Inject constructor(
    private val graphQLService: GraphQLService,
    private val mapItemDtoToMessageModel: MapTeamchatConversationItemDtoToMessageModelUseCase,
    private val dataDogWrapper: DataDogWrapper,
) {
    /**
     * Holds the last conversation that loaded successfully, and keeps it when a later load fails.
     */
    var currentConversationData: TeamchatConversationModel? = null
    /**
     * Null when the settings request failed, even if the conversation itself loaded.
     */
    var currentConversationSettings: TeamchatSettingsModel? = null

    /**
     * Resets both caches, so readers see null until getConversation succeeds again.
     */
    fun clearData() {
        currentConversationData = null
        currentConversationSettings = null
    }

    /**
     * Runs one request; a missing result or any exception becomes an Error, logged under name.
     */
    private suspend fun <T, R> request(
        name: String,
        query: Pair<String, org.json.JSONObject?>,
        clazz: Class<T>,
        read: (T) -> R?,
    ): NetworkResult<R> = try {
        // The parsed response feeds read; the raw body is used only to build an error message.
        val (response, raw) = graphQLService.postRequest(query.first, query.second, clazz)
        // A null parsed response and a null from read are handled alike, so each reader signals
        // failure just by returning null.
        val result = response?.let(read)
        if (result != null) {
            NetworkResult.Success(result)
        } else {
            val message = raw.getErrorMessage()
            dataDogWrapper.logError("TeamchatRepo.$name() error: $message")
            NetworkResult.Error(Exception(message))
        }
    } catch (e: Exception) {
        // Catches parse failures and exceptions thrown inside read alike, turning each into an
        // Error.
        dataDogWrapper.logError("TeamchatRepo.$name() error", e)
        NetworkResult.Error(e)
    }

    /**
     * A response without data or chats becomes an Error rather than an empty list.
     */
    suspend fun getConversations(): NetworkResult<List<TeamchatConversationModel>> =
        request("getConversations", TeamchatConversationsQuery.get() to null, TeamchatConversationsResponse::class.java) { r ->
            r.data?.chats?.map { it.toModel() }
        }

    /**
     * Loads the chat and, for the details screen, the user's notification setting in it.
     */
    suspend fun getConversation(conversationUid: String): NetworkResult<TeamchatConversationModel> {
        val result = request("getConversation", TeamchatConversationQuery.get(conversationUid), TeamchatConversationResponse::class.java) {
            it.data?.chat?.toModel()
        }
        // A failed load skips both the cache update and the settings request, leaving the earlier
        // cached conversation in place.
        if (result is NetworkResult.Success) {
            currentConversationData = result.data
            // This request is logged under its own name, and its outcome never changes the
            // returned result.
            val settings = request("getConversationSettings", TeamchatNotificationQuery.get(conversationUid), TeamchatSettingsResponse::class.java) {
                it.toModel()
            }
            // A failed settings load clears the cached settings instead of keeping those of an
            // earlier chat.
            currentConversationSettings = if (settings is NetworkResult.Success) settings.data else null
        }
        return result
    }

    /**
     * One page of items, newest first, with the cursor of the next (older) page.
     */
    suspend fun getConversationItems(
        conversationUid: String,
        nextCursor: String? = null,
    ): NetworkResult<Pair<String?, List<TeamchatMessageModel>>> =
        request("getConversationItems", TeamchatConversationItemsQuery.get(conversationUid, nextCursor), TeamchatConversationItemsResponse::class.java) { r ->
            r.data?.chatItems?.let { page ->
                page.nextCursor to (page.chatItems ?: emptyList()).mapNotNull { mapItemDtoToMessageModel(it) }
            }
        }

    /**
     * Success carries the chat uid the server returns; a null readThrough is passed on as is.
     */
    suspend fun markChatAsRead(conversationUid: String, readThrough: String? = null): NetworkResult<String> =
        request("markChatAsRead", MarkTeamchatConversationAsReadMutation.get(conversationUid, readThrough), TeamchatMarkedAsReadResponse::class.java) {
            it.data?.markChatAsRead?.chatUid
        }

    suspend fun sendMessage(
        textWithMentions: String?,
        conversationUid: String,
        imageForUpload: SendImageInputDto?,
    ): NetworkResult<TeamchatMessageModel> =
        request("sendMessage", SendTeamchatMessageMutation.get(textWithMentions, conversationUid, imageForUpload), SendTeamchatMessageResponse::class.java) {
            // The mapper receives createMessage even when it is null, and any null it returns is
            // reported as an Error.
            mapItemDtoToMessageModel(it.data?.createMessage)
        }

    /**
     * Parsed as a plain Map because only the errors entry decides the outcome.
     */
    suspend fun addReaction(reaction: TeamchatReactionModel): NetworkResult<Unit> =
        request("addReaction", TeamchatAddReactionMutation.get(reaction), Map::class.java, ::withoutErrors)

    suspend fun removeReaction(reaction: TeamchatReactionModel): NetworkResult<Unit> =
        request("removeReaction", TeamchatRemoveReactionMutation.get(reaction.uid), Map::class.java, ::withoutErrors)

    suspend fun updateConversationNotificationSetting(chatUid: String, setting: NotificationSetting): NetworkResult<Unit> =
        request("updateConversationNotificationSetting", UpdateConversationNotificationSettings.get(chatUid, setting), Map::class.java, ::withoutErrors)

    /**
     * For example, a body with data and no errors key gives Unit and so a Success. A body with a
     * non-null errors entry gives null, so request logs and returns an Error built from the raw
     * body.
     */
    private fun withoutErrors(body: Map<*, *>): Unit? = if (body["errors"] == null) Unit else null

    /**
     * This chain has no null checks; any exception it throws is caught in request and returned as
     * an Error.
     */
    suspend fun getTeamchatUsers(organizationUid: String): NetworkResult<List<TeamchatUserModel>> =
        request("getTeamchatUsers", TeamchatUsersQuery.get(organizationUid), TeamchatSearchUsersResponse::class.java) { r ->
            r.data.searchUsers.users.map { it.toModel() }
        }

    /**
     * The new chat is returned but not stored in the cached conversation fields.
     */
    suspend fun createNewTeamchat(memberUids: List<String>): NetworkResult<TeamchatConversationModel> =
        request("createNewTeamchat", CreatetNewConversationMutation.get(memberUids), TeamchatNewConversationsResponse::class.java) {
            it.data?.createChat?.toModel()
        }
}
