/*
 * Sends the assign-user GraphQL mutation for a conversation and returns Success(true) only when
 * the parsed reply carries conversation data; both failure paths log to dataDogWrapper and return
 * NetworkResult.Error.
 */
package com.lanvaria.ionicapp410897.data.conversations

import com.google.gson.Gson
import com.lanvaria.ionicapp410897.common.retrofit.getErrorMessage
import com.lanvaria.ionicapp410897.dto.UpdateAssignedUserResponse
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.network.mutations.conversations.UpdateAssignedUserMutation

internal suspend fun ConversationsRepo.updateConversationWithAssignedUserBlock(conversationId: String, userId: String): NetworkResult<Boolean> =
    try {
        // Make the request
        val (query, variables) = UpdateAssignedUserMutation.get(conversationId, userId)
        val response = graphQLService.postRequest(query, variables)

        // Parse the response and check that the conversation was updated
        Gson().fromJson(response.body() as String?, UpdateAssignedUserResponse::class.java).data?.conversations?.let {
            // Success only needs data.conversations to be non-null; its contents are not checked.
            NetworkResult.Success(true)
        } ?: run {
            // Reached when the parsed reply has null data or null conversations, and the error
            // message is taken from the response.
            dataDogWrapper.logError("updateConversationWithAssignedUser() error: ${response.getErrorMessage()}")
            NetworkResult.Error(Exception(response.getErrorMessage()))
        }
    } catch (e: Exception) {
        // Exceptions from building, sending or parsing the request end here, so callers get an
        // Error rather than a throw.
        dataDogWrapper.logError("updateConversationWithAssignedUser() error", ex = e)
        NetworkResult.Error(e)
    }
