/*
 * Finds the conversation for a contact's phone number within one location and starts loading it;
 * when no conversation or uid is found, only the video chat check runs.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import com.lanvaria.ionicapp410897.entities.ContactEntity

private class ContactLocationConversationLoader(
    private val viewModel: ConversationDetailViewModel,
    private val contact: ContactEntity,
    private val locationUid: String,
) {
    suspend operator fun invoke() {
        val conversation =
            viewModel.fetchConversationByPhoneNumber(
                phoneNumber = contact.phone,
                locationUid = locationUid,
            )

        conversation?.uid?.let { conversationUid ->
            viewModel.initializeAndFetchMessages(conversationUid, conversation.name ?: "")
            viewModel.setVariableInfo(conversationUid)
        }

        viewModel.fetchIsVideoChatEnabled(conversation)
    }
}
