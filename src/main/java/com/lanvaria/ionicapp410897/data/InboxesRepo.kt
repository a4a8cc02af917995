/*
 * Builds the list of inbox menu entries by running one GraphQL menu query and merging its parsed
 * response with items from separate lookups: the first AI agent, scheduled messages, failed sends
 * and conversation-filter unread counts. Every GraphQL call made with a reified type goes through
 * reifiedPostRequest, which posts the query and variables with a bearer token and parses the
 * response's "data" node into a DTO. getMenuInboxItems runs the steps in order and patches the
 * contact-status counts last. It throws only when the menu query, the AI agent query or the final
 * empty check fails, while the other lookups fall back to no item.
 */
package com.lanvaria.ionicapp410897.data

import android.os.Build
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.common.dtos.GetInboxUserGroupUuidsQueryDto
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService
import com.lanvaria.ionicapp410897.common.retrofit.LiveEventsService
import com.lanvaria.ionicapp410897.data.conversations.ConversationsRepo
import com.lanvaria.ionicapp410897.domain.ContactStatusInboxItem
import com.lanvaria.ionicapp410897.domain.ElementCategory
import com.lanvaria.ionicapp410897.domain.ElementPriority
import com.lanvaria.ionicapp410897.domain.InboxItem
import com.lanvaria.ionicapp410897.domain.InboxItemType
import com.lanvaria.ionicapp410897.domain.StandardInboxItem
import com.lanvaria.ionicapp410897.dto.AiAgentsResponse
import com.lanvaria.ionicapp410897.dto.ConversationFilterDto
import com.lanvaria.ionicapp410897.dto.ConversationFiltersResponse
import com.lanvaria.ionicapp410897.dto.CycleDto
import com.lanvaria.ionicapp410897.dto.InboxesResponse
import com.lanvaria.ionicapp410897.dto.InboxesV2Response
import com.lanvaria.ionicapp410897.dto.MyCountsDto
import com.lanvaria.ionicapp410897.dto.TeamchatConversationDto
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.network.mutations.liveEvents.ConversationFiltersQuery
import com.lanvaria.ionicapp410897.network.queries.inbox.AiAgentsQuery
import com.lanvaria.ionicapp410897.network.queries.inbox.InboxMenuQuery
import com.lanvaria.ionicapp410897.network.queries.inbox.InboxesQuery
import com.lanvaria.ionicapp410897.ui.settings.queries.GetInboxUserGroupUuidsQuery
import com.lanvaria.ionicapp410897.ui.teamchat.conversation.TeamChatUnreadMessagesModel
import com.lanvaria.ionicapp410897.utils.emoji.EmojiMapManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.withContext
import org.json.JSONObject

@Singleton
class InboxesRepo @Inject constructor(
    private val dataDogWrapper: DataDogWrapper,
    private val graphQLService: GraphQLService,
    private val scheduledMessageRepo: ScheduledMessageRepo,
    private val emojiMapManager: EmojiMapManager,
    private val locationsRepo: LocationsRepo,
    private val conversationsRepo: ConversationsRepo,
    private val liveEventsService: LiveEventsService,
) {

    // Sends a GraphQL request on the IO dispatcher and parses its "data" node into T; failures are logged and rethrown
    private suspend inline fun <reified T> reifiedPostRequest(
        graphQLService: GraphQLService,
        inputs: List<Pair<String, Any?>>,
        body: String,
        errorLabel: String
    ): T = withContext(graphQLService.ioDispatcher) {
        try {
            val token = graphQLService.lazyAuthRepo.get().getValidatedAuthToken()
            var variables = JSONObject()
            // Each input pair becomes one GraphQL variable; with org.json, putting a null value
            // removes that key, so null inputs are left out of the variables object.
            inputs.forEach { (key, value) -> variables = variables.put(key, value) }
            val requestBody = JSONObject().put("query", body).put("variables", variables).toString()
            val response = graphQLService.graphQLApi.postRequest(
                requestBody,
                "Bearer $token",
                "Android ${Build.VERSION.RELEASE}",
                "2025.3.1"
            )
            // A missing body is parsed as an empty string, which cannot be read as a JSON object,
            // so the call throws here and is logged below under errorLabel.
            val data = JsonParser.parseString(response.body() ?: "").asJsonObject.get("data").toString()
            // The reified type is used as a plain class token, so T must be a concrete DTO class.
            graphQLService.gson.fromJson(data, T::class.java)
        } catch (e: Exception) {
            // Logging happens before rethrowing, so callers still receive the original exception
            // and decide whether to fail or fall back.
            graphQLService.dataDogWrapper.logError(errorLabel, e)
            throw e
        }
    }

    /**
     * Returns the distinct user group uids across all inboxes, skipping null inboxes, groups and
     * uids. For example, inbox A with groups g1 and g2 and inbox B with g2 and a null group give
     * {g1, g2}. Request failures propagate to the caller.
     */
    suspend fun getInboxesUserGroupIds(
        locationUid: String,
        viewAllLocations: Boolean
    ): Set<String> {
        val (query, inputs) = GetInboxUserGroupUuidsQuery.get(locationUid, viewAllLocations)
        val result = reifiedPostRequest<GetInboxUserGroupUuidsQueryDto>(
            graphQLService,
            inputs,
            query,
            "InboxesRepo.getInboxesUserGroupIds"
        )
        val userGroups = result.inboxes?.filterNotNull()
            ?.flatMap { inbox -> inbox.userGroups?.filterNotNull() ?: emptyList() }
            ?.mapNotNull { it.userGroupUid }
            ?.toSet()
            ?: emptySet()
        
        return userGroups
    }

    suspend fun getMenuInboxItems(
        locationUid: String,
        viewAllLocations: Boolean,
        enrolledInTeamchat: Boolean,
        contactStatusEnabled: Boolean,
        assignedToAiPersonaText: String = "",
        aiAgentDefaultText: String = ""
    ): List<InboxItem> {
        // The four flags decide which sections the single query asks for, such as chats and
        // cycles, which are then read from the result below.
        val (query, inputs) = InboxMenuQuery.get(locationUid, viewAllLocations, enrolledInTeamchat, contactStatusEnabled)
        val result = reifiedPostRequest<InboxesV2Response>(
            graphQLService,
            inputs,
            query,
            "InboxesRepo.getMenuInboxItems"
        )

        // Yields null when the user is not enrolled in teamchat or no chats were returned; the
        // null is dropped by filterNotNull below.
        val teamChatCounts = getTeamchatCounts(enrolledInTeamchat, result.chats).evaluatorForTeamChatCount()
        val customStatus = getCustomStatuses(contactStatusEnabled, result.listCycles?.cycles) ?: emptyList()

        // Made mutable so the AI agent item lands directly after the three fixed count items.
        val myCounts: MutableList<InboxItem> = getMyCountsItems(result.myCounts).orEmpty().toMutableList()
        // This is a second GraphQL request whose failure is rethrown, so an AI agents error aborts
        // the whole menu load.
        val aiItem = getAiAgentInboxItem(graphQLService, assignedToAiPersonaText, aiAgentDefaultText)
        if (aiItem != null) {
            myCounts.add(aiItem)
        }

        val inboxes = result.inboxes?.mapNotNull { it?.toModel() } ?: emptyList()

        // With viewAllLocations every location uid is fetched; otherwise only the current one. The
        // same list scopes the scheduled, failed and filter lookups.
        val locationUids = if (!viewAllLocations) listOf(locationUid) else locationsRepo.searchAllLocationUids()

        val scheduledItem = getScheduledMessagesItem(locationUids)

        val failedItem = getFailedToSendItem(locationUids)

        // The resulting order is: custom inboxes, my counts plus AI item, contact statuses,
        // teamchat, scheduled, failed. Absent optional items are removed here.
        var allInboxes = (inboxes + myCounts + customStatus + teamChatCounts + scheduledItem + failedItem).filterNotNull()
        // The filter step only refines contact-status counts, so any error in it is logged and the
        // unpatched list is returned.
        try {
            val conversationFilters = getConversationFiltersList(locationUids, liveEventsService)
            allInboxes = updateInboxItems(allInboxes, conversationFilters)
        } catch (exception: Exception) {
            dataDogWrapper.logError(
                "InboxesRepo.getInboxItems - error updating inbox items with items from conversationFilters: ${exception.message}",
                exception
            )
        }

        // An empty menu is treated as a failure and the raw result is attached to the log for
        // diagnosis.
        if (allInboxes.isEmpty()) {
            dataDogWrapper.logError("InboxesRepo.getInboxItems - empty inbox list", null, mapOf("result" to result))
            throw Exception("InboxesRepo.getInboxItems - empty inbox list")
        }
        return allInboxes
    }

    /**
     * A missing body or malformed JSON gives an empty list. Other exceptions, such as network
     * errors, propagate to the catch in getMenuInboxItems.
     */
    private suspend fun getConversationFiltersList(
        locationUids: List<String>,
        liveEventsService: LiveEventsService
    ): List<ConversationFilterDto> {
        val (query, options) = ConversationFiltersQuery.get(locationUids)
        val response = liveEventsService.postRawRequest(query, options).body() ?: return emptyList()

        return try {
            Gson().fromJson(response, ConversationFiltersResponse::class.java).data.conversationFilters ?: emptyList()
        } catch (e: JsonSyntaxException) {
            // if parsing fails, return empty list
            return emptyList()
        }
    }

    /**
     * Overwrites the notification amount of ContactStatus items whose uid matches a filter value;
     * other item types are returned unchanged even when a uid matches. Example: filter {value
     * "s1", unreadCount 4} turns ContactStatus item "s1" into a copy with amount 4.
     */
    fun updateInboxItems(
        allInboxes: List<InboxItem>,
        conversationFilters: List<ConversationFilterDto>
    ): List<InboxItem> {
        if (conversationFilters.isEmpty()) return allInboxes

        // Filters missing a value or a count are skipped; if two filters share a value, associate
        // keeps the last one.
        val filterMap = conversationFilters
            .filterNotNull()
            .filter { filter -> filter.value != null && filter.unreadCount != null }
            .associate { filter -> filter.value!! to filter.unreadCount!! }
        
        return allInboxes.map { inbox ->
            if (inbox.inboxItemType == InboxItemType.ContactStatus) {
                val unreadCount = filterMap[inbox.uid]
                if (unreadCount != null) {
                    inbox.copyWithNotificationAmount(unreadCount)
                } else {
                    inbox
                }
            } else {
                inbox
            }
        }
    }

    /**
     * Only the first agent is considered, and no item is produced when its aiUserUid is missing or
     * blank. With prefix "Assigned to", blank persona and default "AI", the name is "Assigned to
     * AI". With the empty default prefix, the name starts with a space.
     */
    private suspend fun getAiAgentInboxItem(
        graphQLService: GraphQLService,
        assignedToAiPersonaText: String,
        aiAgentDefaultText: String
    ): InboxItem? {
        val (query, inputs) = AiAgentsQuery.get()
        val result = reifiedPostRequest<AiAgentsResponse>(graphQLService, inputs, query, "AiAgentsRepo.getAiAgents")
        val firstAgent = result.aiAgents?.agents?.firstOrNull()
        val aiUserUid = firstAgent?.aiUserUid
        if (aiUserUid.isNullOrBlank()) return null
        val persona = firstAgent?.persona.orEmpty()
        val displayName = "$assignedToAiPersonaText " + persona.ifBlank { aiAgentDefaultText }
        return StandardInboxItem(
            displayName,
            ElementCategory.DefaultInbox,
            ElementPriority.Read,
            0,
            InboxItemType.AiAgentView,
            aiUserUid,
            "",
        )
    }

    /**
     * The count is the number of conversations with failed messages. Any fetch error yields no
     * item, so the menu still loads.
     */
    suspend fun getFailedToSendItem(locationUids: List<String>): InboxItem? {
        return try {
            val failedConversations = conversationsRepo.fetchConversationsWithFailedMessages(locationUids)
            if (failedConversations.isEmpty()) {
                null
            } else {
                StandardInboxItem(
                    null,
                    ElementCategory.FailedToSend,
                    ElementPriority.ActionRequired,
                    failedConversations.size,
                    InboxItemType.FailedToSend,
                )
            }
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Uses a different postRequest overload that takes a query and parse pair, and wraps the
     * outcome in NetworkResult instead of throwing. A null inbox list is turned into an Error;
     * null entries, or entries whose toModel returns null, are dropped.
     */
    suspend fun getCustomInboxes(locationUid: String): NetworkResult<List<InboxItem>> {
        return try {
            val (query, parse) = InboxesQuery.get(locationUid)
            val result = graphQLService.postRequest(query, parse)
            val data = Gson().fromJson(result.body(), InboxesResponse::class.java).data?.inboxes

            if (data != null) {
                val inboxesList = data.mapNotNull { inbox -> inbox?.toModel() }
                NetworkResult.Success(inboxesList)
            } else {
                throw Exception("Inboxes response is null")
            }
        } catch (e: Exception) {
            dataDogWrapper.logError("Error fetching custom inboxes", e)
            NetworkResult.Error(e)
        }
    }

    /**
     * A failed lookup counts as having no scheduled messages. When present, the item always
     * carries a count of 0.
     */
    suspend fun getScheduledMessagesItem(locationUids: List<String>): InboxItem? {
        val hasScheduledMessages = try {
            scheduledMessageRepo.inboxHasScheduledMessages(locationUids)
        } catch (_: Exception) {
            false
        }
        
        return if (hasScheduledMessages) {
            StandardInboxItem(
                null,
                ElementCategory.DefaultInbox,
                ElementPriority.Read,
                0,
                InboxItemType.Scheduled,
                "",
                ""
            )
        } else {
            null
        }
    }

    /**
     * Counts unread chats, not messages. A chatType of "GROUP" counts as group, and any other
     * type, including null, counts as direct. Example: unread GROUP, unread DIRECT and read GROUP
     * give direct 1 and group 1.
     */
    private fun getTeamchatCounts(enrolledInTeamchat: Boolean, chats: List<TeamchatConversationDto?>?): TeamChatUnreadMessagesModel? {
        if (enrolledInTeamchat && chats == null) {
            dataDogWrapper.logError("InboxesRepo getTeamchatCounts - chats is null")
            return null
        }

        if (!enrolledInTeamchat) return null

        var unreadDirectMessages = 0
        var unreadGroupMessages = 0

        chats?.forEach { chat ->
            if (chat?.isUnread == true) {
                if (chat.chatType == "GROUP") {
                    unreadGroupMessages += 1
                } else {
                    unreadDirectMessages += 1
                }
            }
        }

        return TeamChatUnreadMessagesModel(
            direct = unreadDirectMessages,
            group = unreadGroupMessages
        )
    }

    /**
     * Only the first cycle's statuses become items, and a missing status uid becomes "". Returns
     * null when contact status is disabled, cycles are missing, or the first cycle has no
     * statuses.
     */
    private fun getCustomStatuses(contactStatusEnabled: Boolean, cycles: List<CycleDto?>?): List<InboxItem>? {
        if (contactStatusEnabled && cycles == null) {
            dataDogWrapper.logError("InboxesRepo getCustomStatus - cycles is null")
            return null
        }

        if (contactStatusEnabled && cycles != null) {
            return cycles.firstOrNull()?.statuses?.filterNotNull()?.map {
                status -> ContactStatusInboxItem(
                    status.name,
                    ElementCategory.ContactStatus,
                    ElementPriority.Read,
                    0,
                    InboxItemType.ContactStatus,
                    status.uid ?: "",
                    "",
                    if (status.order == 0) Int.MAX_VALUE else status.order,
                    emojiMapManager.getEmojiFromDescription(status.emoji)
                )
            }
        }
        return null
    }

    /**
     * When counts exist, exactly three items are produced in a fixed order: all, unassigned, then
     * assigned to you. Missing sub-counts count as 0.
     */
    private fun getMyCountsItems(myCounts: MyCountsDto?): List<InboxItem>? {
        if (myCounts == null) {
            return null
        }

        val items = mutableListOf<InboxItem>()
        val allCount = myCounts.all?.actionRequiredCount ?: 0
        val unassignedCount = myCounts.unassigned?.actionRequiredCount ?: 0
        val userCount = myCounts.currentUser?.actionRequiredCount ?: 0

        items.add(evaluatorForMyCount(InboxItemType.AllConversations, allCount))
        items.add(evaluatorForMyCount(InboxItemType.UnassignedConversations, unassignedCount))
        items.add(evaluatorForMyCount(InboxItemType.AssignedToYou, userCount))

        return items
    }

    /**
     * Direct messages take precedence. With direct 2 and group 5 the item is ActionRequired with
     * 2; with direct 0 and group 5 it is Unread with 5; with both 0 it is Read with 0.
     */
    private fun TeamChatUnreadMessagesModel?.evaluatorForTeamChatCount(): InboxItem? {
        this ?: return null // return null if unreadMessages is null

        var itemPriority: ElementPriority = ElementPriority.Read
        var unreadMessages: Int = 0

        when {
            this.direct > 0 -> {
                itemPriority = ElementPriority.ActionRequired
                unreadMessages = this.direct
            }
            this.group > 0 -> {
                itemPriority = ElementPriority.Unread
                unreadMessages = this.group
            }
        }

        return StandardInboxItem(
            null,
            ElementCategory.DefaultInbox,
            itemPriority,
            unreadMessages,
            InboxItemType.Teamchat,
        )
    }

    /**
     * Any positive count marks the item ActionRequired and shows that count; for example 3 gives
     * ActionRequired with 3, while 0 gives Read with 0.
     */
    private fun evaluatorForMyCount(inboxItemType: InboxItemType, actionRequiredCount: Int): InboxItem {
        val itemPriority = when {
            actionRequiredCount > 0 -> ElementPriority.ActionRequired
            else -> ElementPriority.Read
        }
        return StandardInboxItem(
            null,
            ElementCategory.DefaultInbox,
            itemPriority,
            actionRequiredCount,
            inboxItemType
        )
    }
}
