/*
 * Uploads each composer media item in turn, adds every successfully sent message to the view
 * state, and publishes one error event at the end if any upload failed.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation

import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.ui.conversations.details.ComposerMediaState
import kotlinx.coroutines.flow.update

internal suspend fun sendMediaMessages(
    model: TeamchatConversationViewModel,
    mediaList: List<ComposerMediaState>,
    conversationUid: String,
) {
    var hasFailure = false
    for (mediaState in mediaList) {
        // Items without a uri are skipped; they neither count as failures nor change state.
        if (mediaState.uri == null) continue
        when (val uploadResult = model.uploadAndSendMedia(mediaState, conversationUid)) {
            is NetworkResult.Success -> {
                model.viewState.update { state ->
                    model.viewStateFactory.updateStateWithSentMessage(state, uploadResult.data)
                }
            }
            is NetworkResult.Error -> {
                hasFailure = true
            }
            else -> Unit
        }
    }

    // However many items failed, only one event is sent, and successes stay in state.
    if (hasFailure) {
        model.eventPublisher.setValue(model.eventFactory.createOnSendMessageErrorEvent())
    }
}
