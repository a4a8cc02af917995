/*
 * Sends the unassign-user GraphQL mutation for a conversation and returns Success(true) unless the
 * call throws, the HTTP status is unsuccessful, or the body text contains "errors".
 */
package com.lanvaria.ionicapp410897.data.conversations

import com.lanvaria.ionicapp410897.common.retrofit.getErrorMessage
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.network.mutations.conversations.ConversationsUpdateUnassignUserInput

internal suspend fun ConversationsRepo.updateConversationWithUnassignedUser(conversationId: String): NetworkResult<Boolean> =
    try {
        // Make the request
        val (query, variables) = ConversationsUpdateUnassignUserInput.get(conversationId)
        val response = graphQLService.postRequest(query, variables)

        // Check the response for errors
        if (response.body()?.contains("errors") == true || !response.isSuccessful) {
            dataDogWrapper.logError("updateConversationWithUnassignedUser() error: ${response.getErrorMessage()}")
            NetworkResult.Error(Exception(response.body().toString()))
        } else {
            NetworkResult.Success(true)
        }
    } catch (e: Exception) {
        dataDogWrapper.logError("updateConversationWithUnassignedUser() error", ex = e)
        NetworkResult.Error(e)
    }
