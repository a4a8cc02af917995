/*
 * Passes a block or unblock request to the contacts repository, adding the conversation location's
 * uid, which may be null.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import com.lanvaria.ionicapp410897.network.NetworkResult

suspend fun ConversationDetailViewModel.blockOrUnblockContact(
    shouldBlock: Boolean,
    channelId: String
): NetworkResult<Boolean> {
    return contactsRepo.blockUnblockContact(shouldBlock, channelId, viewState.value.conversation.location?.uid)
}
