package com.lanvaria.ionicapp410897.ui.phones.callHistory

import com.lanvaria.ionicapp410897.dto.phones.PhonesPlanModel
import javax.inject.Inject

/**
 * Builds every CallsHistoryModel state as a copy of the previous one, so the model passed in is
 * never changed and callers must use the returned value.
 */
class CallsHistoryModelFactory @Inject constructor() {
    /**
     * Starts from a fresh model, dropping all loaded pages, errors and flags, and keeps only the
     * selected tab.
     */
    fun refreshModel(selectedTabIndex: Int) = CallsHistoryModel(selectedTabIndex = selectedTabIndex)

    fun updateWaitListState(previousModel: CallsHistoryModel, hasSeenWaitList: Boolean, isOnWaitList: Boolean) =
        previousModel.copy(
            callWaitListModel = previousModel.callWaitListModel.copy(
                isFirstTimeViewingWaitList = !hasSeenWaitList,
                isOnWaitList = isOnWaitList,
            )
        )

    /**
     * Clears the screen-level loading flag once the setup status is known.
     */
    fun updateCallsSetupState(previousModel: CallsHistoryModel, setupViewState: CallsSetupStatus) =
        previousModel.copy(isLoading = false, callsSetupStatus = setupViewState)

    fun updateJoinWaitListState(previousModel: CallsHistoryModel, isOnWaitList: Boolean) =
        previousModel.copy(
            callWaitListModel = previousModel.callWaitListModel.copy(
                isOnWaitList = isOnWaitList
            )
        )

    fun updateFTUXstatus(previousModel: CallsHistoryModel, hasPhonesSetup: Boolean) =
        previousModel.copy(hasPhonesSetup = hasPhonesSetup)

    fun updateModelWithSelectedTab(previousModel: CallsHistoryModel, tab: Int) =
        previousModel.copy(selectedTabIndex = tab)

    /**
     * Only VOICEMAIL also sets endReached, which stops further voicemail page loads after a
     * failure. ALL and MISSED keep their endReached value, so they can still page after an error.
     */
    fun updateModelWithError(previousModel: CallsHistoryModel, tab: CallHistoryTab): CallsHistoryModel {
        return when (tab) {
            CallHistoryTab.ALL ->
                previousModel.copy(
                    allCallsModel = previousModel.allCallsModel.copy(isLoading = false, hasNetworkFailure = true)
                )

            CallHistoryTab.MISSED ->
                previousModel.copy(
                    missedCallsModel = previousModel.missedCallsModel.copy(isLoading = false, hasNetworkFailure = true)
                )

            CallHistoryTab.VOICEMAIL ->
                previousModel.copy(
                    voicemailsModel = previousModel.voicemailsModel.copy(
                        isLoading = false,
                        hasNetworkFailure = true,
                        endReached = true
                    )
                )
        }
    }

    /**
     * The first page replaces the tab's list and later pages append to it: 20 held calls plus a
     * 20-call page give 40. A null nextCursor marks the end, so no further page is requested.
     */
    fun updateModelWithPaginatedCalls(
        previousModel: CallsHistoryModel,
        calls: List<PhonesCallModel>,
        tab: CallHistoryTab,
        nextCursor: String?,
        isFirstPage: Boolean
    ): CallsHistoryModel {
        return when (tab) {
            CallHistoryTab.ALL ->
                previousModel.copy(
                    allCallsModel = previousModel.allCallsModel.copy(
                        isLoading = false,
                        hasNetworkFailure = false,
                        calls =
                            if (!isFirstPage) previousModel.allCallsModel.calls + calls
                            else calls,
                        endReached = nextCursor == null,
                        loadingNextPage = false,
                        nextCursor = nextCursor
                    )
                )

            CallHistoryTab.MISSED ->
                previousModel.copy(
                    missedCallsModel = previousModel.missedCallsModel.copy(
                        isLoading = false,
                        hasNetworkFailure = false,
                        calls =
                            if (!isFirstPage) previousModel.missedCallsModel.calls + calls
                            else calls,
                        endReached = nextCursor == null,
                        loadingNextPage = false,
                        nextCursor = nextCursor
                    )
                )

            else -> previousModel
        }
    }

    /**
     * Uses the same replace-or-append and null-cursor end rules as paginated calls.
     */
    fun updateModelWithPaginatedVoicemails(
        previousModel: CallsHistoryModel,
        voicemails: List<VoicemailModel>,
        nextCursor: String?,
        isFirstPage: Boolean
    ) =
        previousModel.copy(
            voicemailsModel = previousModel.voicemailsModel.copy(
                isLoading = false,
                hasNetworkFailure = false,
                voicemails = if (!isFirstPage) previousModel.voicemailsModel.voicemails + voicemails else voicemails,
                endReached = nextCursor == null,
                loadingNextPage = false,
                nextCursor = nextCursor,
            )
        )

    fun updateModelWithLoadingNextPage(previousModel: CallsHistoryModel, loading: Boolean, tab: CallHistoryTab) =
        when (tab) {
            CallHistoryTab.ALL -> previousModel.copy(
                allCallsModel = previousModel.allCallsModel.copy(
                    loadingNextPage = loading
                )
            )

            CallHistoryTab.MISSED -> previousModel.copy(
                missedCallsModel = previousModel.missedCallsModel.copy(
                    loadingNextPage = loading
                )
            )

            CallHistoryTab.VOICEMAIL -> previousModel.copy(
                voicemailsModel = previousModel.voicemailsModel.copy(
                    loadingNextPage = loading
                )
            )
        }

    fun updateModelWithUpdatedVoicemails(
        previousModel: CallsHistoryModel,
        updatedVoicemails: List<VoicemailModel>,
        openVoicemailIndex: Int
    ) =
        previousModel.copy(
            voicemailsModel = previousModel.voicemailsModel.copy(
                voicemails = updatedVoicemails,
                openVoicemailIndex = openVoicemailIndex
            )
        )

    /**
     * With no open voicemail the model comes back unchanged. Otherwise openVoicemailIndex must be
     * a valid index into voicemails, or the set below throws.
     */
    fun updateMediaStateWithPlaying(previousModel: CallsHistoryModel): CallsHistoryModel {
        val currentOpenVoicemail = previousModel.voicemailsModel.openVoicemail ?: return previousModel
        val nextOpenVoicemail = currentOpenVoicemail.copy(
            mediaPlayerState = currentOpenVoicemail.mediaPlayerState.copy(
                shouldPlay = true
            )
        )
        // The list is copied before the open entry is replaced, so the previous model's list is
        // left as it was.
        val nextVoicemails = previousModel.voicemailsModel.voicemails.toMutableList()
        nextVoicemails[previousModel.voicemailsModel.openVoicemailIndex] = nextOpenVoicemail
        return previousModel.copy(
            voicemailsModel = previousModel.voicemailsModel.copy(
                voicemails = nextVoicemails
            )
        )
    }

    fun updateMediaStateWithLoaded(previousModel: CallsHistoryModel): CallsHistoryModel {
        val currentOpenVoicemail = previousModel.voicemailsModel.openVoicemail ?: return previousModel
        val nextOpenVoicemail = currentOpenVoicemail.copy(
            mediaPlayerState = currentOpenVoicemail.mediaPlayerState.copy(
                isLoading = false
            )
        )
        val nextVoicemails = previousModel.voicemailsModel.voicemails.toMutableList()
        nextVoicemails[previousModel.voicemailsModel.openVoicemailIndex] = nextOpenVoicemail
        return previousModel.copy(
            voicemailsModel = previousModel.voicemailsModel.copy(
                voicemails = nextVoicemails
            )
        )
    }

    fun updateMediaPlayerStateWithPaused(previousModel: CallsHistoryModel): CallsHistoryModel {
        val currentOpenVoicemail = previousModel.voicemailsModel.openVoicemail ?: return previousModel
        val nextOpenVoicemail = currentOpenVoicemail.copy(
            mediaPlayerState = currentOpenVoicemail.mediaPlayerState.copy(
                shouldPlay = false,
            )
        )
        val nextVoicemails = previousModel.voicemailsModel.voicemails.toMutableList()
        nextVoicemails[previousModel.voicemailsModel.openVoicemailIndex] = nextOpenVoicemail
        return previousModel.copy(
            voicemailsModel = previousModel.voicemailsModel.copy(
                voicemails = nextVoicemails
            )
        )
    }

    fun updateMediaStateWithProgress(previousModel: CallsHistoryModel, progress: Float): CallsHistoryModel {
        val currentOpenVoicemail = previousModel.voicemailsModel.openVoicemail ?: return previousModel
        val nextOpenVoicemail = currentOpenVoicemail.copy(
            mediaPlayerState = currentOpenVoicemail.mediaPlayerState.copy(
                playbackProgress = progress
            )
        )
        val nextVoicemails = previousModel.voicemailsModel.voicemails.toMutableList()
        nextVoicemails[previousModel.voicemailsModel.openVoicemailIndex] = nextOpenVoicemail
        return previousModel.copy(
            voicemailsModel = previousModel.voicemailsModel.copy(
                voicemails = nextVoicemails
            )
        )
    }

    /**
     * -1 is the index used for "no voicemail open".
     */
    fun updateModelWithClosedVoicemail(previousModel: CallsHistoryModel) =
        previousModel.copy(
            voicemailsModel = previousModel.voicemailsModel.copy(openVoicemailIndex = -1)
        )

    fun updateModelWithPhonesPlan(previousModel: CallsHistoryModel, phonesPlan: PhonesPlanModel, showMinutesTracker: Boolean) =
        previousModel.copy(
            phonesPlan = phonesPlan,
            animateFreemiumTracker = previousModel.phonesPlan?.cycleCallTimeMinutes != phonesPlan.cycleCallTimeMinutes,
            showMinutesTracker = showMinutesTracker,
        )

    fun updateModelWithAnimateFreemiumTracker(previousModel: CallsHistoryModel, animateFreemiumTracker: Boolean) =
        previousModel.copy(
            animateFreemiumTracker = animateFreemiumTracker,
        )

    /**
     * Also clears loadingNextPage, so the paging indicator stops when no page arrives.
     */
    fun updateModelWithEndOfPaginationReached(previousModel: CallsHistoryModel, tab: CallHistoryTab) =
        when (tab) {
            CallHistoryTab.ALL -> previousModel.copy(
                allCallsModel = previousModel.allCallsModel.copy(
                    endReached = true,
                    loadingNextPage = false
                )
            )

            CallHistoryTab.MISSED -> previousModel.copy(
                missedCallsModel = previousModel.missedCallsModel.copy(
                    endReached = true,
                    loadingNextPage = false
                )
            )

            CallHistoryTab.VOICEMAIL -> previousModel.copy(
                voicemailsModel = previousModel.voicemailsModel.copy(
                    endReached = true,
                    loadingNextPage = false
                )
            )
        }

    fun updateModelWithHasStartedFtux(previousModel: CallsHistoryModel) =
        previousModel.copy(
            hasStartedFTUX = true
        )

    /**
     * Finishing history setup clears hasStartedFTUX, so the two flags are not both set by this
     * path.
     */
    fun updateModelWithHasInitializedHistory(previousModel: CallsHistoryModel) =
        previousModel.copy(
            hasStartedFTUX = false,
            hasInitializedHistory = true
        )

    /**
     * Calling this without show opens the dialog. Pass false to close it.
     */
    fun updateModelWithShowNoCallBackDialog(previousModel: CallsHistoryModel, show: Boolean = true) =
        previousModel.copy(showNoCallBackDialog = show)

    fun updateModelWithCallWarningBannerVisibility(previousModel: CallsHistoryModel, bannerIsVisible: Boolean) =
        previousModel.copy(callWarningBannerVisible = bannerIsVisible)
}
