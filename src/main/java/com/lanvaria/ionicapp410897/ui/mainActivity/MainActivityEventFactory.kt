package com.lanvaria.ionicapp410897.ui.mainActivity

import com.lanvaria.ionicapp410897.AppUpdateWrapper
import javax.inject.Inject

/**
 * Builds the events MainActivity runs. Only the downloaded snackbar needs a dependency, so
 * appUpdateWrapper is injected here and handed on. Every other event is built from its arguments
 * alone.
 */
class MainActivityEventFactory @Inject constructor(
    private val appUpdateWrapper: AppUpdateWrapper
) {

    /**
     * UI event for navigating to the conversation details fragment
     * @param conversationId ID of the conversation
     */
    fun createNavigateToConversationDetailEvent(conversationId: String): NavigateToConversationDetailEvent {
        // Each call returns a new event object. None are cached or reused.
        return NavigateToConversationDetailEvent(conversationId)
    }

    /**
     * UI event for navigating to the settings fragment
     */
    fun createNavigateToSettingsEvent(): NavigateToSettingsEvent {
        return NavigateToSettingsEvent()
    }

    /**
     * UI event for navigating to the terms of service fragment
     */
    fun createNavigateToTermsOfServiceEvent(): NavigateToTermsOfServiceEvent {
        return NavigateToTermsOfServiceEvent()
    }

    /**
     * UI event for navigating to the expired trial fragment
     * @param isOwner Boolean value indicating if the current user
     *                is an owner or admin
     */
    fun createNavigateToExpiredFreeTrialEvent(isOwner: Boolean): NavigateToExpiredFreeTrialEvent {
        return NavigateToExpiredFreeTrialEvent(isOwner)
    }

    /**
     * UI event for navigating to the Team chat
     * @param conversationUid ID of the conversation to be navigated to
     */
    fun createNavigateToTeamchatConversationEvent(conversationUid: String): NavigateToTeamchatConversationEvent {
        return NavigateToTeamchatConversationEvent(conversationUid)
    }

    /**
     * UI event for navigating to the introduction FTUX fragment.
     */
    fun createNavigateToIntroductionFTUX(): NavigateToIntroductionFTUX {
        return NavigateToIntroductionFTUX()
    }

    /**
     * UI event for showing the snackbar for flexible app update downloading
     */
    fun createShowAppUpdateDownloadingSnackbarEvent(): ShowAppUpdateDownloadingSnackbarEvent {
        return ShowAppUpdateDownloadingSnackbarEvent()
    }

    /**
     * UI event for showing the snackbar for flexible app update completed/downloaded
     */
    fun createShowAppUpdateDownloadedSnackbarEvent(): ShowAppUpdateDownloadedSnackbarEvent {
        // The wrapper is passed in so the snackbar's restart action can call completeUpdate.
        return ShowAppUpdateDownloadedSnackbarEvent(appUpdateWrapper)
    }

    /**
     * UI event for setting up the navbar items
     */
    fun createSetupBottomNavbarItemsEvent(): SetupBottomNavbarItemsEvent {
        return SetupBottomNavbarItemsEvent()
    }
}
