/*
 * Builds the chat list's view states as copies: the default loading state, a loaded state whose
 * isEmpty follows the list, and an error state.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversationsList

import com.lanvaria.ionicapp410897.ui.teamchat.conversation.TeamchatConversationModel
import javax.inject.Inject

class TeamchatConversationsListViewStateFactory @Inject constructor() {

    fun createLoadingViewState() = TeamchatConversationsListViewState()

    fun updateStateWithConversations(
        currentState: TeamchatConversationsListViewState,
        conversations: List<TeamchatConversationModel>,
        currentUserUid: String,
    ) = currentState.copy(
        isLoading = false,
        isError = false,
        isEmpty = conversations.isEmpty(),
        conversations = conversations,
        currentUserUid = currentUserUid,
    )

    /**
     * An error keeps the conversations and currentUserUid from the state passed in.
     */
    fun updateStateWithError(currentState: TeamchatConversationsListViewState) =
        currentState.copy(isLoading = false, isError = true)
}
