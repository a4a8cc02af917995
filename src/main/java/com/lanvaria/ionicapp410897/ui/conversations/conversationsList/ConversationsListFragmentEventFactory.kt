/*
 * Creates event objects for the conversations list screen, one factory method per event, and
 * receives its single dependency, a wrapper, through constructor injection. Most methods only
 * construct an argument-free event. Only the conversation press event receives the injected
 * wrapper. The search and nav badge events take a flag supplied by the caller.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList

import com.lanvaria.ionicapp410897.DataDogWrapper
import javax.inject.Inject

class ConversationsListFragmentEventFactory @Inject constructor(
    private val dataDogWrapper: DataDogWrapper
) {
    /**
     * Both ids are nullable and are forwarded as given; this is the only event built with the
     * injected wrapper.
     */
    fun createOnConversationPressEvent(conversationId: String?, conversationUid: String?): OnConversationPressEvent {
        return OnConversationPressEvent(conversationId, conversationUid, dataDogWrapper)
    }

    fun createOnNewMessageEvent(): OnNewMessageEvent {
        return OnNewMessageEvent()
    }

    /**
     * isAllLocations is a nullable Boolean here, unlike the non-null Boolean that
     * actionConversationsListToSearch takes.
     */
    fun createOnSearchClickedEvent(isAllLocations: Boolean?): OnSearchClickedEvent {
        return OnSearchClickedEvent(isAllLocations)
    }

    fun createNavigateToTeamchatEvent(): NavigateToTeamchatEvent {
        return NavigateToTeamchatEvent()
    }

    fun createNavigateToSettingsEvent(): NavigateToSettingsEvent {
        return NavigateToSettingsEvent()
    }

    fun createNavigateToScheduledMessages(): NavigateToScheduledMessages {
        return NavigateToScheduledMessages()
    }

    fun createNavigateToLocationsListEvent(): NavigateToLocationsListEvent {
        return NavigateToLocationsListEvent()
    }

    fun createShowNavBadgeEvent(show: Boolean): ShowNavBadgeEvent {
        return ShowNavBadgeEvent(show)
    }

    fun navigateToContactSupportEvent(): NavigateToContactSupportEvent {
        return NavigateToContactSupportEvent()
    }

    fun createNavigateToNotificationPermissionEvent(): NavigateToNotificationPermissionEvent {
        return NavigateToNotificationPermissionEvent()
    }

    fun createNavigateToFailedToSendEvent(): NavigateToFailedToSendEvent {
        return NavigateToFailedToSendEvent()
    }
}
