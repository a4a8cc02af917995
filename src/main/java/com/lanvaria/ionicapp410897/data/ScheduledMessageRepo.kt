/*
 * Wraps the GraphQL calls for scheduled messages. The read methods check whether any exist, fetch
 * a paged list and fetch one conversation's list, and there is also delete, create (in an existing
 * or a new conversation) and update (with rich items or with media). Each query builder returns a
 * pair of query text and variables. The read and delete methods call reifiedPostRequest with a
 * typed response and a tag string, and have no try/catch, so anything it throws reaches the
 * caller. The create and update methods post raw, parse the body with Gson, map the node through
 * the injected use case and return a NetworkResult, logging failures to dataDogWrapper.
 */
package com.lanvaria.ionicapp410897.data

import com.google.gson.Gson
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService
import com.lanvaria.ionicapp410897.common.retrofit.getErrorMessage
import com.lanvaria.ionicapp410897.domain.MapScheduledMessagesDtoToModelUseCase
import com.lanvaria.ionicapp410897.dto.FindCreatedScheduledMessagesDto
import com.lanvaria.ionicapp410897.dto.FindScheduledMessagesByConversationDto
import com.lanvaria.ionicapp410897.dto.FindScheduledMessagesNewConversationDto
import com.lanvaria.ionicapp410897.dto.FindUpdatedScheduledMessagesDto
import com.lanvaria.ionicapp410897.dto.conversations.scheduledMessages.HasScheduledMessagesResponse
import com.lanvaria.ionicapp410897.dto.conversations.scheduledMessages.ScheduledMessagesResponse
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.network.mutations.SendImageInputDto
import com.lanvaria.ionicapp410897.network.mutations.scheduledMessages.CreateScheduledMessageMutations
import com.lanvaria.ionicapp410897.network.mutations.scheduledMessages.CreateScheduledMessageNewConversationMutation
import com.lanvaria.ionicapp410897.network.mutations.scheduledMessages.DeleteScheduledMessageMutations
import com.lanvaria.ionicapp410897.network.mutations.scheduledMessages.DeleteScheduledMessageResponse
import com.lanvaria.ionicapp410897.network.mutations.scheduledMessages.UpdateScheduledMessageMutations
import com.lanvaria.ionicapp410897.network.queries.inbox.ScheduledMessagesQueries
import com.lanvaria.ionicapp410897.ui.scheduledMessages.RichItemsModel
import com.lanvaria.ionicapp410897.ui.scheduledMessages.ScheduledMessageModel
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds no mutable state of its own, only the three injected collaborators, so one shared instance
 * serves every caller.
 */
@Singleton
class ScheduledMessageRepo @Inject constructor(
    private val graphQLService: GraphQLService,
    private val dataDogWrapper: DataDogWrapper,
    private val mapScheduledMessageToDto: MapScheduledMessagesDtoToModelUseCase
) {
    /**
     * The locations list goes to the query builder unchanged, null included; the answer depends
     * only on whether the response carries at least one edge.
     */
    suspend fun inboxHasScheduledMessages(locationUids: List<String>?): Boolean {
        val(query, variables) = ScheduledMessagesQueries.getInboxHasScheduledMessages(locationUids)
        val result = graphQLService.reifiedPostRequest<HasScheduledMessagesResponse>(
            query,
            variables,
            "ScheduledMessagesRepo.inboxHasScheduledMessages"
        )
        // The nodes are never mapped here, so a node the mapper would reject still counts as an
        // existing scheduled message.
        return result.scheduledMessages.edges.isNotEmpty()
    }

    /**
     * Returns one mapped page and the cursor for the next call, with null meaning no further page.
     * For example, call first with cursor null; if the response has hasNextPage true and endCursor
     * "c1", the result is (models, "c1"), and "c1" is passed back for the next page.
     */
    suspend fun getPagedScheduledMessages(
        locationUids: List<String>?,
        cursor: String?
    ): Pair<List<ScheduledMessageModel>, String?> {
        val(query, variables) = ScheduledMessagesQueries.getAllScheduledMessages(
            locationUids,
            cursor
        )

        val result = graphQLService.reifiedPostRequest<ScheduledMessagesResponse>(
            query,
            variables,
            "ScheduledMessagesRepo.getPagedScheduledMessages"
        )

        // mapNotNull drops every node the mapper returns null for, so the list can be shorter than
        // the number of edges.
        val scheduledMessage =
            result.scheduledMessages.edges.mapNotNull {
                mapScheduledMessageToDto(it.node)
            }

        // Comparing with true turns a null hasNextPage into "no next page", so the cursor is only
        // forwarded when the server says more pages exist.
        val lastCursor = if (result.scheduledMessages.pageInfo.hasNextPage == true) {
            result.scheduledMessages.pageInfo.endCursor
        } else null

        return Pair(scheduledMessage, lastCursor)
    }

    /**
     * Not paged: every scheduled message returned for the conversation is mapped in one go, and
     * nodes the mapper rejects are dropped.
     */
    suspend fun getScheduledMessagesByConversation(conversationUid: String?): List<ScheduledMessageModel> {
        val(query, variables) = ScheduledMessagesQueries.getForConversation(conversationUid)
        val result = graphQLService.reifiedPostRequest<FindScheduledMessagesByConversationDto>(
            query,
            variables,
            "ScheduledMessagesRepo.getScheduledMessagesByConversation"
        )

        return result.scheduledMessagesByConversation.mapNotNull {
            mapScheduledMessageToDto(it)
        }
    }

    /**
     * Success is read from the response alone: a blank uid in scheduledMessageDelete gives false
     * rather than an exception.
     */
    suspend fun deleteScheduledMessage(uid: String?): Boolean {
        val(query, variables) = DeleteScheduledMessageMutations.get(uid)
        val result = graphQLService.reifiedPostRequest<DeleteScheduledMessageResponse>(
            query,
            variables,
            "ScheduledMessagesRepo.deleteScheduledMessage"
        )
        return result.scheduledMessageDelete.uid.isNotBlank()
    }

    suspend fun createScheduledMessage(
        conversationId: String?,
        conversationUid: String?,
        messageBody: String?,
        sendAt: String?,
        subject: String?,
        imageInputDto: SendImageInputDto? = null
    ): NetworkResult<ScheduledMessageModel> {
        // Everything from building the mutation through mapping runs inside this try, so the
        // method returns an Error instead of throwing.
        return try {
            val (chatGQL, chatInput) = CreateScheduledMessageMutations.get(
                conversationId,
                conversationUid,
                messageBody,
                sendAt,
                subject,
                imageInputDto
            )
            val response = graphQLService.postRequest(chatGQL, chatInput)
            // Parsed into a nullable value; the safe calls below pass null to the mapper when the
            // body, its data or the created node is missing.
            val resultBody = Gson().fromJson(
                response.body(),
                FindCreatedScheduledMessagesDto::class.java
            )
            val scheduledMessage =
                mapScheduledMessageToDto(resultBody?.data?.scheduledMessageCreate)
            // A null model, whether from missing data or a node the mapper rejects, is treated as
            // a failed create even if the HTTP call itself returned.
            if (scheduledMessage != null) {
                NetworkResult.Success(scheduledMessage)
            } else {
                // The log gets the raw error body, while the returned exception carries the text
                // that getErrorMessage extracts from the same response.
                dataDogWrapper.logError("createScheduledMessage() error: ${response.errorBody()}")
                NetworkResult.Error(Exception("Error creating scheduled message: " + getErrorMessage(response)))
            }
        } catch (e: Exception) {
            // Covers failures in the builder, the network call, Gson parsing and the mapper alike;
            // all are logged with the exception and wrapped as Error.
            dataDogWrapper.logError("createScheduledMessage() error", e)
            NetworkResult.Error(e)
        }
    }

    /**
     * Same flow as createScheduledMessage, but the mutation carries the channel, location and
     * customer details instead of an existing conversation's ids; closed defaults to false and is
     * passed to the builder as given.
     */
    suspend fun createScheduledMessageNewConversation(
        channelType: String?,
        channelUniqueIdentifier: String?,
        locationUid: String?,
        customerName: String?,
        messageBody: String?,
        sendAt: String?,
        subject: String?,
        imageInputDto: SendImageInputDto? = null,
        closed: Boolean? = false
    ): NetworkResult<ScheduledMessageModel> {
        return try {
            val (chatGQL, chatInput) = CreateScheduledMessageNewConversationMutation.get(
                channelType,
                channelUniqueIdentifier,
                locationUid,
                customerName,
                messageBody,
                sendAt,
                subject,
                imageInputDto,
                closed
            )

            val response = graphQLService.postRequest(chatGQL, chatInput)

            val resultBody = Gson().fromJson(
                response.body(),
                FindScheduledMessagesNewConversationDto::class.java
            )

            // Reads the node from scheduledMessageCreateForNewConversation, not from
            // scheduledMessageCreate, so each create method needs its own response DTO.
            val scheduledMessage =
                mapScheduledMessageToDto(
                    resultBody?.data?.scheduledMessageCreateForNewConversation
                )

            if (scheduledMessage != null) {
                NetworkResult.Success(scheduledMessage)
            } else {
                // Reaches this branch on the same null-model rule as the existing-conversation
                // create.
                dataDogWrapper.logError("createScheduledMessageNewConversation() error: ${response.errorBody()}")
                NetworkResult.Error(Exception("Error creating scheduled message: " + getErrorMessage(response)))
            }
        } catch (e: Exception) {
            dataDogWrapper.logError("createScheduledMessageNewConversation() error", e)
            NetworkResult.Error(e)
        }
    }

    /**
     * Updates text, time and subject, and passes the optional rich items model to the builder; the
     * result is handled exactly like a create.
     */
    suspend fun updateScheduledMessage(
        messageBody: String?,
        sendAt: String?,
        subject: String?,
        uid: String?,
        richItemsModel: RichItemsModel? = null,
    ): NetworkResult<ScheduledMessageModel> {
        return try {
            val (chatGQL, chatInput) = UpdateScheduledMessageMutations.updateScheduledMessage(
                messageBody,
                sendAt,
                subject,
                uid,
                richItemsModel
            )

            val response = graphQLService.postRequest(chatGQL, chatInput)
            val resultBody = Gson().fromJson(
                response.body(),
                FindUpdatedScheduledMessagesDto::class.java
            )
            // Both update methods parse into FindUpdatedScheduledMessagesDto and read
            // scheduledMessageUpdate, so a change to that response shape affects both.
            val scheduledMessage =
                mapScheduledMessageToDto(resultBody?.data?.scheduledMessageUpdate)
            if (scheduledMessage != null) {
                NetworkResult.Success(scheduledMessage)
            } else {
                dataDogWrapper.logError("updateScheduledMessage() error: ${response.errorBody()}")
                NetworkResult.Error(Exception("Error updating scheduled message: " + getErrorMessage(response)))
            }
        } catch (e: Exception) {
            dataDogWrapper.logError("updateScheduledMessage() error", e)
            NetworkResult.Error(e)
        }
    }

    /**
     * Differs from updateScheduledMessage only in its builder method and in sending an image input
     * instead of a rich items model.
     */
    suspend fun updateScheduledMessageWithMedia(
        messageBody: String?,
        sendAt: String?,
        subject: String?,
        uid: String?,
        imageInputDto: SendImageInputDto? = null
    ): NetworkResult<ScheduledMessageModel> {
        return try {
            val (chatGQL, chatInput) = UpdateScheduledMessageMutations.updateScheduledMessageWithMedia(
                messageBody,
                sendAt,
                subject,
                uid,
                imageInputDto
            )

            val response = graphQLService.postRequest(chatGQL, chatInput)
            val resultBody = Gson().fromJson(
                response.body(),
                FindUpdatedScheduledMessagesDto::class.java
            )
            // A null here, from a missing node or one the mapper rejects, leads to the logged
            // Error below.
            val scheduledMessage =
                mapScheduledMessageToDto(resultBody?.data?.scheduledMessageUpdate)
            if (scheduledMessage != null) {
                NetworkResult.Success(scheduledMessage)
            } else {
                dataDogWrapper.logError("updateScheduledMessageWithMedia() error: ${response.errorBody()}")
                NetworkResult.Error(Exception("Error updating scheduled message: " + getErrorMessage(response)))
            }
        } catch (e: Exception) {
            // Logged under this method's own name, so log entries from the two update paths can be
            // told apart.
            dataDogWrapper.logError("updateScheduledMessageWithMedia() error", e)
            NetworkResult.Error(e)
        }
    }
}
