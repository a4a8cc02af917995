package com.lanvaria.ionicapp410897.ui.teamchat.conversation

import com.lanvaria.ionicapp410897.domain.UserItem
import com.lanvaria.ionicapp410897.entities.CurrentUserEntity
import com.lanvaria.ionicapp410897.ui.conversations.details.ComposerMediaState

/**
 * A default instance starts with both isLoading and isLoadingUsers true, and hasError false, so the
 * screen begins in a loading state with no data.
 */
data class TeamchatConversationFragmentViewState(
    val conversationUid: String? = null,
    val isLoading: Boolean = true,
    val hasError: Boolean = false,
    val conversation: TeamchatConversationModel? = null,
    val messagesState: TeamchatMessagesState = TeamchatMessagesState(),
    val currentUser: CurrentUserEntity = CurrentUserEntity(),
    val composerMediaToSend: List<ComposerMediaState> = listOf(),
    val users: List<UserItem> = listOf(),
    val isLoadingUsers: Boolean = true,
    val currentReactionDraft: ReactionDraft? = null,
    val pagingState: TeamchatDetailFragmentPagingState = TeamchatDetailFragmentPagingState()
)
