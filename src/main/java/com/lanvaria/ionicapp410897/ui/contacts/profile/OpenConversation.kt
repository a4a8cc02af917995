/*
 * Opens the target conversation if one is set; otherwise it navigates to a new conversation built
 * from the profile contact.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.ChannelType

internal suspend fun ContactProfileViewModel.openConversation(
    channel: String?,
    channelType: ChannelType?
) {
    // The target is reselected only when both channel and type are given.
    if (channel != null && channelType != null) setTargetConversation(
        channel,
        channelType
    )

    targetConversation?.id?.let { conversationId ->
        eventPublisher.setValue(eventFactory.createNavigateToConversation(conversationId))
        // The new-conversation path below runs only when no target id exists.
        return
    }

    val contactEntity = when (channelType) {
        ChannelType.PHONE -> {
            // For example, a phone channel keeps just that number and drops the emails; a null
            // channel keeps all numbers.
            liveModel.value.contact.copy(
                emails = listOf(),
                phoneNumbers = channel?.let { listOf(it) }
                    ?: liveModel.value.contact.phoneNumbers
            ).toContactEntity()
        }

        ChannelType.EMAIL -> {
            liveModel.value.contact.copy(
                emails = channel?.let { listOf(it) } ?: liveModel.value.contact.emails,
                phoneNumbers = listOf()
            ).toContactEntity()
        }

        else -> {
            // A null type or any other type passes the whole contact through.
            liveModel.value.contact.toContactEntity()
        }
    }

    eventPublisher.setValue(eventFactory.createNavigateToNewConversation(contactEntity))
}
