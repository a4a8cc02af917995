/*
 * Holds the whole screen state for a conversation detail view in one immutable value, grouping
 * nested sub-states for messages, blocking, scheduled messages, AI, templates and navigation with
 * top-level dialog, error and video-chat flags. The default instance starts with a loading
 * conversation, no permissions or user, and empty lists, so it can stand as the state before any
 * data arrives. As a data class, it gets a generated copy() for deriving changed states.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.dto.UserDto
import com.lanvaria.ionicapp410897.entities.ConversationUiModel
import com.lanvaria.ionicapp410897.entities.CurrentUserEntity
import com.lanvaria.ionicapp410897.entities.UserPermissionsEntity

/**
 * Every parameter has a default, so a no-argument constructor call is valid. The generated
 * equals() compares all properties, nested states included. The nullable permissions and user must
 * be handled as absent until they are set.
 */
data class ConversationDetailFragmentViewState(
    // The initial conversation sets its 15th flag to true; every other field keeps its default
    val conversation: ConversationUiModel = ConversationUiModel(isLoading = true),
    val permissions: UserPermissionsEntity? = null,
    val user: CurrentUserEntity? = null,
    val unsubscribedUserState: Boolean = false,
    val showUnsubscribeDialog: Boolean = false,
    val messagesState: MessagesState = MessagesState(),
    val blockedState: BlockedState = BlockedState(),
    val scheduledMessagesState: ScheduledMessagesState = ScheduledMessagesState(),
    val aiState: AiState = AiState(),
    val composerMediaToSend: List<ComposerMediaState> = emptyList(),
    val templatesUiState: TemplatesUiState = TemplatesUiState(),
    val navigationState: NavigationState = NavigationState(),
    val showNoPhoneSeatError: Boolean = false,
    val containsProfanity: Boolean = false,
    val usersTyping: List<UserDto> = emptyList(),
    val showSendWithoutSubjectDialog: Boolean = false,
    val shouldShowNewMessageAttestation: Boolean = false,
    val phonesLocations: List<LocationModel> = emptyList(),
    val isVideoChatEnabledForLocation: Boolean = false,
    val isVideoChatMessage: Boolean = false,
    val isVideoChatWithoutSubject: Boolean = false

)
