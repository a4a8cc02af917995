/*
 * Builds each new state of the call history screen by copying an immutable CallsHistoryModel and
 * changing only the fields a given event touches, so callers swap in the returned model instead of
 * mutating the old one. Tab-keyed methods send an update to the all-calls, missed-calls or
 * voicemail sub-model chosen by CallHistoryTab. Paging runs as a cycle:
 * updateModelWithLoadingNextPage sets the next-page flag, then a paginated, error or
 * end-of-pagination update follows, and the paginated and end-of-pagination updates clear it. The
 * media-player methods rewrite the voicemail stored at openVoicemailIndex, so that index must lie
 * inside the voicemails list whenever openVoicemail is non-null. The class keeps no state of its
 * own, so one instance can serve any number of models.
 */
package com.lanvaria.ionicapp410897.ui.phones.callHistory

import com.lanvaria.ionicapp410897.dto.phones.PhonesPlanModel
import javax.inject.Inject

class CallsHistoryModelFactory @Inject constructor() {
    /**
     * Starts from a fresh model with only the tab set, so every other field returns to its default
     * and any loaded pages, flags and plan data are dropped.
     */
    fun refreshModel(selectedTabIndex: Int) = CallsHistoryModel(selectedTabIndex = selectedTabIndex)

    /**
     * firstTimeOnWaitList is the inverse of hasSeenWaitList: passing hasSeenWaitList = false gives
     * firstTimeOnWaitList = true. Other wait-list fields are kept.
     */
    fun updateWaitListState(model: CallsHistoryModel, hasSeenWaitList: Boolean, isOnWaitList: Boolean) =
        model.copy(
            callWaitListModel = model.callWaitListModel.copy(
                firstTimeOnWaitList = !hasSeenWaitList,
                isOnWaitList = isOnWaitList,
            )
        )

    /**
     * The arrival of a setup status also ends the screen-level loading state.
     */
    fun updateCallsSetupState(model: CallsHistoryModel, callsSetupStatus: CallsSetupStatus) =
        model.copy(isLoading = false, callsSetupStatus = callsSetupStatus)

    /**
     * Unlike updateWaitListState, this leaves firstTimeOnWaitList as it was.
     */
    fun updateJoinWaitListState(model: CallsHistoryModel, isOnWaitList: Boolean) =
        model.copy(
            callWaitListModel = model.callWaitListModel.copy(
                isOnWaitList = isOnWaitList
            )
        )

    /**
     * The argument is written to hasPhonesSetup, not to the separate hasStartedFTUX field that
     * updateModelWithHasStartedFtux sets.
     */
    fun updateFTUXstatus(model: CallsHistoryModel, hasStartedFTUX: Boolean) =
        model.copy(hasPhonesSetup = hasStartedFTUX)

    fun updateModelWithSelectedTab(model: CallsHistoryModel, selectedTabIndex: Int) =
        model.copy(selectedTabIndex = selectedTabIndex)

    /**
     * Only VOICEMAIL also sets endOfPaginationReached, which stops further voicemail page loads after a
     * failure. ALL and MISSED keep their endOfPaginationReached value, so they can still page after an error.
     */
    fun updateModelWithError(model: CallsHistoryModel, tab: CallHistoryTab): CallsHistoryModel {
        // The when is exhaustive over CallHistoryTab with no else, so a new tab value will not
        // compile until it gets a branch here.
        return when (tab) {
            CallHistoryTab.ALL ->
                model.copy(
                    allCallsModel = model.allCallsModel.copy(isLoading = false, isError = true)
                )

            CallHistoryTab.MISSED ->
                model.copy(
                    missedCallsModel = model.missedCallsModel.copy(isLoading = false, isError = true)
                )

            CallHistoryTab.VOICEMAIL ->
                model.copy(
                    voicemailsModel = model.voicemailsModel.copy(
                        isLoading = false,
                        isError = true,
                        endOfPaginationReached = true
                    )
                )
        }
    }

    fun updateModelWithPaginatedCalls(
        model: CallsHistoryModel,
        newCalls: List<PhonesCallModel>,
        tab: CallHistoryTab,
        nextCursor: String?,
        isFirstPage: Boolean
    ): CallsHistoryModel {
        // The first page replaces the list and later pages append to it. For example, 20 held
        // calls plus 20 new ones with isFirstPage = false gives 40. A null nextCursor marks the
        // end of paging. VOICEMAIL falls to the else branch and returns the model unchanged,
        // because voicemail pages go through updateModelWithPaginatedVoicemails.
        return when (tab) {
            CallHistoryTab.ALL ->
                model.copy(
                    allCallsModel = model.allCallsModel.copy(
                        isLoading = false,
                        isError = false,
                        calls =
                            if (!isFirstPage) model.allCallsModel.calls + newCalls
                            else newCalls,
                        endOfPaginationReached = nextCursor == null,
                        isLoadingNextPage = false,
                        nextCursor = nextCursor
                    )
                )

            CallHistoryTab.MISSED ->
                model.copy(
                    missedCallsModel = model.missedCallsModel.copy(
                        isLoading = false,
                        isError = false,
                        calls =
                            if (!isFirstPage) model.missedCallsModel.calls + newCalls
                            else newCalls,
                        endOfPaginationReached = nextCursor == null,
                        isLoadingNextPage = false,
                        nextCursor = nextCursor
                    )
                )

            else -> model
        }
    }

    /**
     * Uses the same replace-or-append and cursor rules as the call tabs. A later page that arrives
     * with isFirstPage = true wipes the voicemails already loaded.
     */
    fun updateModelWithPaginatedVoicemails(
        model: CallsHistoryModel,
        newVoicemails: List<VoicemailModel>,
        nextCursor: String?,
        isFirstPage: Boolean
    ) =
        model.copy(
            voicemailsModel = model.voicemailsModel.copy(
                isLoading = false,
                isError = false,
                voicemails = if (!isFirstPage) model.voicemailsModel.voicemails + newVoicemails else newVoicemails,
                endOfPaginationReached = nextCursor == null,
                isLoadingNextPage = false,
                nextCursor = nextCursor,
            )
        )

    /**
     * Changes only the next-page flag. Loading, error and cursor fields are left for the
     * paginated, error or end-of-pagination update that follows.
     */
    fun updateModelWithLoadingNextPage(model: CallsHistoryModel, isLoadingNextPage: Boolean, tab: CallHistoryTab) =
        when (tab) {
            CallHistoryTab.ALL -> model.copy(
                allCallsModel = model.allCallsModel.copy(
                    isLoadingNextPage = isLoadingNextPage
                )
            )

            CallHistoryTab.MISSED -> model.copy(
                missedCallsModel = model.missedCallsModel.copy(
                    isLoadingNextPage = isLoadingNextPage
                )
            )

            CallHistoryTab.VOICEMAIL -> model.copy(
                voicemailsModel = model.voicemailsModel.copy(
                    isLoadingNextPage = isLoadingNextPage
                )
            )
        }

    /**
     * Replaces the list and the open index together, so they stay consistent. Paging fields such
     * as nextCursor are kept.
     */
    fun updateModelWithUpdatedVoicemails(
        model: CallsHistoryModel,
        voicemails: List<VoicemailModel>,
        openVoicemailIndex: Int
    ) =
        model.copy(
            voicemailsModel = model.voicemailsModel.copy(
                voicemails = voicemails,
                openVoicemailIndex = openVoicemailIndex
            )
        )

    /**
     * If no voicemail is open, the model comes back unchanged. Otherwise the list is copied with
     * toMutableList, so the previous model's list is not altered, and the open entry is replaced.
     * An openVoicemailIndex outside the list would throw at the indexed write.
     */
    fun updateMediaStateWithPlaying(model: CallsHistoryModel): CallsHistoryModel {
        val currentOpenVoicemail = model.voicemailsModel.openVoicemail ?: return model
        val nextOpenVoicemail = currentOpenVoicemail.copy(
            mediaPlayerState = currentOpenVoicemail.mediaPlayerState.copy(
                isPlaying = true
            )
        )
        val nextVoicemails = model.voicemailsModel.voicemails.toMutableList()
        nextVoicemails[model.voicemailsModel.openVoicemailIndex] = nextOpenVoicemail
        return model.copy(
            voicemailsModel = model.voicemailsModel.copy(
                voicemails = nextVoicemails
            )
        )
    }

    /**
     * Clears only the media loading flag and leaves isPlaying as it was. Playback start is
     * reported separately by updateMediaStateWithPlaying.
     */
    fun updateMediaStateWithLoaded(model: CallsHistoryModel): CallsHistoryModel {
        val currentOpenVoicemail = model.voicemailsModel.openVoicemail ?: return model
        val nextOpenVoicemail = currentOpenVoicemail.copy(
            mediaPlayerState = currentOpenVoicemail.mediaPlayerState.copy(
                isLoading = false
            )
        )
        val nextVoicemails = model.voicemailsModel.voicemails.toMutableList()
        nextVoicemails[model.voicemailsModel.openVoicemailIndex] = nextOpenVoicemail
        return model.copy(
            voicemailsModel = model.voicemailsModel.copy(
                voicemails = nextVoicemails
            )
        )
    }

    /**
     * Leaves progress untouched, so resuming keeps the paused position in the state.
     */
    fun updateMediaPlayerStateWithPaused(model: CallsHistoryModel): CallsHistoryModel {
        val currentOpenVoicemail = model.voicemailsModel.openVoicemail ?: return model
        val nextOpenVoicemail = currentOpenVoicemail.copy(
            mediaPlayerState = currentOpenVoicemail.mediaPlayerState.copy(
                isPlaying = false,
            )
        )
        val nextVoicemails = model.voicemailsModel.voicemails.toMutableList()
        nextVoicemails[model.voicemailsModel.openVoicemailIndex] = nextOpenVoicemail
        return model.copy(
            voicemailsModel = model.voicemailsModel.copy(
                voicemails = nextVoicemails
            )
        )
    }

    /**
     * Stores progress exactly as given, with no clamping or range check.
     */
    fun updateMediaStateWithProgress(model: CallsHistoryModel, progress: Float): CallsHistoryModel {
        val currentOpenVoicemail = model.voicemailsModel.openVoicemail ?: return model
        val nextOpenVoicemail = currentOpenVoicemail.copy(
            mediaPlayerState = currentOpenVoicemail.mediaPlayerState.copy(
                progress = progress
            )
        )
        val nextVoicemails = model.voicemailsModel.voicemails.toMutableList()
        nextVoicemails[model.voicemailsModel.openVoicemailIndex] = nextOpenVoicemail
        return model.copy(
            voicemailsModel = model.voicemailsModel.copy(
                voicemails = nextVoicemails
            )
        )
    }

    /**
     * Sets the index to -1, which matches no list position. The voicemail list and each entry's
     * media state are kept as they were.
     */
    fun updateModelWithClosedVoicemail(model: CallsHistoryModel) =
        model.copy(
            voicemailsModel = model.voicemailsModel.copy(openVoicemailIndex = -1)
        )

    /**
     * The tracker animates only when the cycle minutes differ from the previous plan. For example,
     * 30 then 45 gives true, and 30 then 30 gives false. With no previous plan, the left side is
     * null, so the result is true unless the new value is also null.
     */
    fun updateModelWithPhonesPlan(model: CallsHistoryModel, phonesPlan: PhonesPlanModel, isSoleLocationFreemium: Boolean) =
        model.copy(
            phonesPlan = phonesPlan,
            animateFreemiumTracker = model.phonesPlan?.cycleCallTimeMinutes != phonesPlan.cycleCallTimeMinutes,
            showMinutesTracker = isSoleLocationFreemium,
        )

    /**
     * Lets the caller turn the animation flag off again after it has been set by
     * updateModelWithPhonesPlan.
     */
    fun updateModelWithAnimateFreemiumTracker(model: CallsHistoryModel, animateFreemiumTracker: Boolean) =
        model.copy(
            animateFreemiumTracker = animateFreemiumTracker,
        )

    /**
     * Also clears isLoadingNextPage, so the paging indicator stops when no page arrives.
     */
    fun updateModelWithEndOfPaginationReached(model: CallsHistoryModel, tab: CallHistoryTab) =
        when (tab) {
            CallHistoryTab.ALL -> model.copy(
                allCallsModel = model.allCallsModel.copy(
                    endOfPaginationReached = true,
                    isLoadingNextPage = false
                )
            )

            CallHistoryTab.MISSED -> model.copy(
                missedCallsModel = model.missedCallsModel.copy(
                    endOfPaginationReached = true,
                    isLoadingNextPage = false
                )
            )

            CallHistoryTab.VOICEMAIL -> model.copy(
                voicemailsModel = model.voicemailsModel.copy(
                    endOfPaginationReached = true,
                    isLoadingNextPage = false
                )
            )
        }

    /**
     * Sets only the flag. hasInitializedHistory is left for updateModelWithHasInitializedHistory.
     */
    fun updateModelWithHasStartedFtux(model: CallsHistoryModel) =
        model.copy(
            hasStartedFTUX = true
        )

    /**
     * Clears hasStartedFTUX in the same copy that sets hasInitializedHistory, so after this call
     * the two flags are not both true.
     */
    fun updateModelWithHasInitializedHistory(model: CallsHistoryModel) =
        model.copy(
            hasStartedFTUX = false,
            hasInitializedHistory = true
        )

    /**
     * shouldShowDialog defaults to true, so callers pass false explicitly to hide the dialog.
     */
    fun updateModelWithShowNoCallBackDialog(model: CallsHistoryModel, shouldShowDialog: Boolean = true) =
        model.copy(showNoCallBackDialog = shouldShowDialog)

    /**
     * Changes banner visibility only. Every other field is copied over unchanged.
     */
    fun updateModelWithCallWarningBannerVisibility(model: CallsHistoryModel, bannerIsVisible: Boolean) =
        model.copy(callWarningBannerIsVisible = bannerIsVisible)
}
