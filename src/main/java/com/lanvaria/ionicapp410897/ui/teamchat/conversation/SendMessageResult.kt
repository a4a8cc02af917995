/*
 * Passes the text, conversation uid and optional image input to the model's teamchat repository
 * and returns its network result as is.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation

import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.network.mutations.SendImageInputDto

suspend fun sendMessageResult(
    model: TeamchatConversationViewModel,
    text: String,
    conversationUid: String,
    imageInput: SendImageInputDto?,
): NetworkResult<TeamchatMessageModel> =
    model.teamchatRepo.sendMessage(
        text,
        conversationUid,
        imageInput,
    )
