package com.lanvaria.ionicapp410897.ui.conversations.details

import com.lanvaria.ionicapp410897.entities.ConversationUiModel

suspend fun ConversationDetailViewModel.setupWithFetchedConversation(conversationModel: ConversationUiModel) {
    // Without a location there is no channel to join, so nothing happens.
    val location = conversationModel.location ?: return
    // join the channel to get new incoming messages
    conversationsRepo.joinIncomingMessagesChannel(location.uid)
}
