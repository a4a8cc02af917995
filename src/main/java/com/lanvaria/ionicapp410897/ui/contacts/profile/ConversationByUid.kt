/*
 * Fetches a conversation by uid; any exception, including a failed cast or a null result, yields
 * null.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

import com.lanvaria.ionicapp410897.entities.ConversationUiModel

internal suspend fun ContactProfileViewModel.conversationByUid(
    uid: String
): ConversationUiModel? = try {
    conversationsRepo.getConversationByUid(uid) as ConversationUiModel
} catch (e: Exception) {
    null
}
