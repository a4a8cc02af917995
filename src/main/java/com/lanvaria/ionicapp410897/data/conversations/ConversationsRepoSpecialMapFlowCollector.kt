/*
 * Turns each emitted list of conversations with view timestamps into recently viewed UI models and
 * forwards the whole mapped list downstream as one emission, looking up last messages through the
 * repository's message DAO while mapping.
 */
package com.lanvaria.ionicapp410897.data.conversations

import com.lanvaria.ionicapp410897.entities.ConversationUiModel
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.ChannelType
import com.lanvaria.ionicapp410897.utils.isUUID

import kotlinx.coroutines.flow.FlowCollector

import org.joda.time.DateTime

class ConversationsRepoSpecialMapFlowCollector(private val downstream: FlowCollector<List<RecentlyViewedConversationModel>>, private val repo: ConversationsRepo): FlowCollector<List<ConversationWithDate>> {

    override suspend fun emit(value: List<ConversationWithDate>) {
        val recentlyViewed = value.map { conversationWithDate ->
            val conversation = conversationWithDate.conversation
            // An id that passes isUUID marks an anonymous chat, so it goes into anonymousChatId
            // and uid stays null; any other id becomes uid and anonymousChatId is null.
            val isAnonymous = conversationWithDate.conversation.id.isUUID()
            // Null read becomes true and null closed becomes false; a missing channelType falls
            // back to PHONE when a phone number exists, else EMAIL when an email exists, else
            // UNKNOWN, so phone plus email gives PHONE.
            RecentlyViewedConversationModel(
                conversation = ConversationUiModel(
                    uid = if (isAnonymous) null else conversation.id,
                    name = conversation.name,
                    lastMessage = conversation.lastMessageId?.let { repo.messagesDao.getById(it) }?.toDto(),
                    phoneNumber = conversation.phoneNumber,
                    email = conversation.email,
                    read = conversation.read ?: true,
                    avatarUrl = conversation.avatarUrl,
                    location = conversation.location,
                    assignedUser = conversation.assignedUser,
                    closed = conversation.closed ?: false,
                    anonymousChatId = if (conversationWithDate.conversation.id.isUUID()) conversationWithDate.conversation.id else null,
                    channelType = conversation.channelType
                        ?: if (conversation.phoneNumber != null) ChannelType.PHONE else if (conversation.email != null) ChannelType.EMAIL else ChannelType.UNKNOWN
                ),
                viewedAt = DateTime(conversationWithDate.viewedAtMillis)
            )
        }
        // Emits once per upstream list, after every item has been mapped.
        downstream.emit(recentlyViewed)
    }
}
