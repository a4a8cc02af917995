/*
 * Backs the call history screen by keeping one CallsHistoryModel in a StateFlow and publishing
 * one-shot navigation and dialog events through LiveData. Every state change goes through
 * liveModel.update with a modelFactory method, so the factory decides how each field changes.
 * onStart runs once to wire up tracking and the warning banner. Each onResume loads the phones
 * plan and then runs checkPermissions, which reads that plan to pick a setup status and may
 * auto-start an FTUX flow or make the first history load. The three tabs page through the repo by
 * cursor, and voicemail playback shares mediaPlayer and playingMediaJob across onVoicemailClicked,
 * startMediaPlayer, the progress poller and releaseMediaPlayer.
 */
package com.lanvaria.ionicapp410897.ui.phones.callHistory

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvaria.ionicapp410897.AmplitudeWrapper
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.DataStoreWrapper
import com.lanvaria.ionicapp410897.LocationManager
import com.lanvaria.ionicapp410897.MarketoWrapper
import com.lanvaria.ionicapp410897.common.MainActivityCallWarningBannerModel
import com.lanvaria.ionicapp410897.common.di.Default
import com.lanvaria.ionicapp410897.data.LocationsRepo
import com.lanvaria.ionicapp410897.data.permissions.PermissionsRepo
import com.lanvaria.ionicapp410897.data.phones.PhonesDisplayTypeFilter
import com.lanvaria.ionicapp410897.data.phones.PhonesRepo
import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.domain.phones.ShouldShowFreemiumLimitHitUseCase
import com.lanvaria.ionicapp410897.dto.phones.PhonePlanTypes
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.ui.phones.callDetails.CallInfo
import com.lanvaria.ionicapp410897.ui.phones.callDetails.CallType
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class CallsViewModel @Inject constructor(
    private val eventFactory: CallHistoryEventFactory,
    private val phonesRepo: PhonesRepo,
    private val amplitudeWrapper: AmplitudeWrapper,
    private val modelFactory: CallsHistoryModelFactory,
    @Default private val defaultDispatcher: CoroutineDispatcher,
    private val dataDogWrapper: DataDogWrapper,
    private val marketoWrapper: MarketoWrapper,
    private val locationManager: LocationManager,
    private val locationsRepo: LocationsRepo,
    private val shouldShowFreemiumLimitHit: ShouldShowFreemiumLimitHitUseCase,
    private val dataStore: DataStoreWrapper,
    private val mainActivityCallWarningBannerModel: MainActivityCallWarningBannerModel,
    private val permissionsRepo: PermissionsRepo,
) : ViewModel() {

    /**
     * Carries one-shot events such as navigation or dialogs for CallsFragment to act on. These are
     * kept apart from liveModel so they are not stored as part of the durable screen state.
     */
    private val eventPublisher = MutableLiveData<FragmentUIEvent<CallsFragment>>()
    /**
     * This is an upcast of the same object rather than a copy, so observers see every value
     * assigned to eventPublisher but cannot assign values themselves.
     */
    val observableEvents = eventPublisher as LiveData<FragmentUIEvent<CallsFragment>>
    /**
     * This is the single source of screen state. Every write uses update, which retries its lambda
     * against the latest value. That keeps the three first-page loads started by refreshCallsData
     * from overwriting each other's tab results when they finish in any order.
     */
    private val liveModel = MutableStateFlow(CallsHistoryModel())
    val observableModel = liveModel as StateFlow<CallsHistoryModel>

    /**
     * mediaPlayer stays null until createMediaPlayer succeeds. playingMediaJob is the
     * progress-polling coroutine and is cancelled before any player is released. hasStarted makes
     * onStart a one-time call for this ViewModel.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var playingMediaJob: Job? = null
    private var hasStarted: Boolean = false

    fun onStart() {
        // Repeat calls, for example after the fragment restarts, return here. Without this guard
        // they would send duplicate tracking events and start a second banner collector.
        if (hasStarted) return
        hasStarted = true
        trackAmplitudeEvents()

        viewModelScope.launch {
            // This collection runs for the life of viewModelScope and copies each banner
            // visibility value into the model without touching any other field.
            mainActivityCallWarningBannerModel.observableBannerState.collect { isBannerShowing ->
                liveModel.update { it.copy(callWarningBannerIsVisible = isBannerShowing) }
            }
        }
    }

    /**
     * Sends both events from one coroutine in order, and each call reads the current location uid
     * again.
     */
    private fun trackAmplitudeEvents() {
        viewModelScope.launch {
            amplitudeWrapper.trackEvent(
                "calls button in nav tapped",
                locationManager.getCurrentLocationUid()
            )
            amplitudeWrapper.trackEvent(
                "voice softphone all call list filter viewed",
                locationManager.getCurrentLocationUid()
            )
        }
    }

    /**
     * Unlike onStart, this runs on every resume. The plan fetch finishes before checkPermissions
     * starts because both run in one coroutine, and checkPermissions reads
     * liveModel.value.phonesPlan to check the seat and the plan type.
     */
    fun onResume(hasPhonesPermissions: Boolean) {
        viewModelScope.launch {
            val locationUid = locationManager.getCurrentLocationUid()
            fetchPhonesPlan(locationUid)
            checkPermissions(hasPhonesPermissions)
        }
    }

    /**
     * Resets the model for the selected tab once FTUX has started, then reloads the first page
     * of every tab.
     */
    fun refreshCallsData() {
        // The reset happens only after FTUX has started, and only the selected tab's model is
        // rebuilt through refreshModel. Before FTUX, the existing model is kept and the loads
        // below just update it.
        if (liveModel.value.hasStartedFTUX) {
            liveModel.update {
                modelFactory.refreshModel(it.selectedTabIndex)
            }
        }
        // Three separate launches let the tabs load at the same time. Each loader catches its own
        // failure, so one tab's error does not stop the others.
        viewModelScope.launch { getAllCallsFirstPage() }
        viewModelScope.launch { getMissedCallsFirstPage() }
        viewModelScope.launch { getVoicemailsFirstPage() }
    }

    // region Repository Interaction

    suspend fun getAllCallsFirstPage() {
        // A null cursor asks for the first page. The repo returns a pair whose first value is the
        // calls and whose second value is the next cursor. Any exception marks only the ALL tab as
        // errored, and the other tabs stay as they are.
        try {
            val paginatedCalls = phonesRepo.getPaginatedCallHistory(null, PhonesDisplayTypeFilter.ALL)
            liveModel.update {
                modelFactory.updateModelWithPaginatedCalls(
                    model = it,
                    newCalls = paginatedCalls.first,
                    tab = CallHistoryTab.ALL,
                    nextCursor = paginatedCalls.second,
                    isFirstPage = true
                )
            }
        } catch (e: Exception) {
            liveModel.update {
                modelFactory.updateModelWithError(
                    model = it,
                    tab = CallHistoryTab.ALL
                )
            }
        }
    }

    private suspend fun getAllCallsNextPage() {
        try {
            // The loading flag is set first. The cursor is then read from the model after that
            // update, so it is the one stored by the previous page. A failure here goes to the
            // end-of-pagination update, not the error update that first pages use.
            liveModel.update {
                modelFactory.updateModelWithLoadingNextPage(
                    model = it,
                    isLoadingNextPage = true,
                    tab = CallHistoryTab.ALL
                )
            }
            val nextCursor = liveModel.value.allCallsModel.nextCursor
            val paginatedCalls =
                phonesRepo.getPaginatedCallHistory(nextCursor, PhonesDisplayTypeFilter.ALL)
            liveModel.update {
                modelFactory.updateModelWithPaginatedCalls(
                    model = it,
                    newCalls = paginatedCalls.first,
                    tab = CallHistoryTab.ALL,
                    nextCursor = paginatedCalls.second,
                    isFirstPage = false
                )
            }
        } catch (e: Exception) {
            liveModel.update {
                modelFactory.updateModelWithEndOfPaginationReached(
                    model = it,
                    tab = CallHistoryTab.ALL
                )
            }
        }
    }

    /**
     * This follows the same flow as the ALL first page but uses the MISSED_CALLS filter and writes
     * into the MISSED tab.
     */
    suspend fun getMissedCallsFirstPage() {
        try {
            val paginatedCalls =
                phonesRepo.getPaginatedCallHistory(null, PhonesDisplayTypeFilter.MISSED_CALLS)
            liveModel.update {
                modelFactory.updateModelWithPaginatedCalls(
                    model = it,
                    newCalls = paginatedCalls.first,
                    tab = CallHistoryTab.MISSED,
                    nextCursor = paginatedCalls.second,
                    isFirstPage = true
                )
            }
        } catch (e: Exception) {
            liveModel.update {
                modelFactory.updateModelWithError(
                    model = it,
                    tab = CallHistoryTab.MISSED
                )
            }
        }
    }

    /**
     * This follows the same flow as the ALL next page. The cursor comes from missedCallsModel, so
     * the two call tabs page on their own.
     */
    private suspend fun getMissedCallsNextPage() {
        try {
            liveModel.update {
                modelFactory.updateModelWithLoadingNextPage(
                    model = it,
                    isLoadingNextPage = true,
                    tab = CallHistoryTab.MISSED
                )
            }
            val nextCursor = liveModel.value.missedCallsModel.nextCursor
            val paginatedCalls =
                phonesRepo.getPaginatedCallHistory(nextCursor, PhonesDisplayTypeFilter.MISSED_CALLS)
            liveModel.update {
                modelFactory.updateModelWithPaginatedCalls(
                    model = it,
                    newCalls = paginatedCalls.first,
                    tab = CallHistoryTab.MISSED,
                    nextCursor = paginatedCalls.second,
                    isFirstPage = false
                )
            }
        } catch (e: Exception) {
            liveModel.update {
                modelFactory.updateModelWithEndOfPaginationReached(
                    model = it,
                    tab = CallHistoryTab.MISSED
                )
            }
        }
    }

    /**
     * Voicemails use their own repo call with no display filter and their own factory update with
     * no tab argument. Only the error path names the VOICEMAIL tab.
     */
    suspend fun getVoicemailsFirstPage() {
        try {
            val paginatedCalls = phonesRepo.getPaginatedVoicemails(null)
            liveModel.update {
                modelFactory.updateModelWithPaginatedVoicemails(
                    model = it,
                    newVoicemails = paginatedCalls.first,
                    nextCursor = paginatedCalls.second,
                    isFirstPage = true
                )
            }
        } catch (e: Exception) {
            liveModel.update {
                modelFactory.updateModelWithError(
                    model = it,
                    tab = CallHistoryTab.VOICEMAIL
                )
            }
        }
    }

    /**
     * The cursor is read from voicemailsModel after the loading flag is set. A failure goes to the
     * end-of-pagination update for the VOICEMAIL tab.
     */
    private suspend fun getVoicemailsNextPage() {
        try {
            liveModel.update {
                modelFactory.updateModelWithLoadingNextPage(
                    model = it,
                    isLoadingNextPage = true,
                    tab = CallHistoryTab.VOICEMAIL
                )
            }
            val nextCursor = liveModel.value.voicemailsModel.nextCursor
            val paginatedCalls = phonesRepo.getPaginatedVoicemails(nextCursor)
            liveModel.update {
                modelFactory.updateModelWithPaginatedVoicemails(
                    model = it,
                    newVoicemails = paginatedCalls.first,
                    nextCursor = paginatedCalls.second,
                    isFirstPage = false
                )
            }
        } catch (e: Exception) {
            liveModel.update {
                modelFactory.updateModelWithEndOfPaginationReached(
                    model = it,
                    tab = CallHistoryTab.VOICEMAIL
                )
            }
        }
    }

    /**
     * A null location uid is passed to the repo as an empty string. A Success with null data
     * returns early and leaves the model unchanged. An Error is only logged, so any plan already
     * in the model stays there.
     */
    private suspend fun fetchPhonesPlan(locationUid: String?) {
        when (val response = phonesRepo.getPhonesPlan(locationUid.orEmpty(), true)) {
            is NetworkResult.Success -> {
                val phonesPlan = response.data ?: return

                val allLocations = locationsRepo.searchAllLocationUids()
                // This is true only with exactly one location uid and a freemium plan. For
                // example, one location on freemium gives true, while two locations on freemium
                // give false.
                val isSoleLocationFreemium = allLocations.size == 1 && phonesPlan.isFreemium
                liveModel.update {
                    modelFactory.updateModelWithPhonesPlan(
                        model = it,
                        phonesPlan = phonesPlan,
                        isSoleLocationFreemium = isSoleLocationFreemium
                    )
                }
            }
            is NetworkResult.Error -> {
                dataDogWrapper.logError(message = "error getting phones plan", response.exception)
            }
        }
    }

    /**
     * Works out which setup screen to show, persists the seen flags and may publish one FTUX
     * navigation event. It depends on fetchPhonesPlan having already run, because it reads
     * phonesPlan from the model.
     */
    private suspend fun checkPermissions(hasPhonesPermissions: Boolean) {
        val permissionsEntity = permissionsRepo.getUserPermissions()
        // A null permissions entity is treated the same as false: the user is sent to the dialer
        // with history access denied, and the model is left untouched.
        if (permissionsEntity?.canViewCallHistory != true) {
            eventPublisher.value =
                eventFactory.createNavigateToDialerEvent(canAccessCallHistory = false)
            return
        }

        val canViewFreemium = phonesRepo.canViewFreemium()
        val isPhonesEnabled = phonesRepo.isPhonesEnabled()

        // This is true only when a plan is loaded and it says the user has no seat. With no plan
        // loaded, the value is false, so an unknown plan does not block FTUX.
        val notOnCompanyWithPaidPlanLimitHit =
            liveModel.value.phonesPlan?.userHasSeatAtLocation == false

        // For example, phones enabled, permissions granted and userHasSeatAtLocation false give
        // hasStartedFTUX false. Once that seat flag is true or the plan is missing, the result is
        // true.
        liveModel.update {
            modelFactory.updateFTUXstatus(
                model = it,
                hasStartedFTUX =
                    isPhonesEnabled &&
                        hasPhonesPermissions &&
                        !notOnCompanyWithPaidPlanLimitHit
            )
        }

        val deviceResponse = phonesRepo.getUsersSoftphoneDevices()

        // A failed device request is handled the same way as an empty device list.
        val devices = if (deviceResponse is NetworkResult.Success) deviceResponse.data else null
        // Devices only count when the phone permissions are granted. A user with a registered
        // device but no permission is therefore routed as if they had no devices.
        val hasDevices = !devices.isNullOrEmpty() && hasPhonesPermissions
        // A missing plan does not count as PAID, so with no plan loaded the freemium setup can
        // still show.
        val showFreemiumCallSetup = canViewFreemium &&
            !hasDevices &&
            (liveModel.value.phonesPlan?.planType != PhonePlanTypes.PAID)

        // The order of these branches sets priority. For example, with freemium viewable, no
        // devices, no plan and phones disabled, the result is SHOW_FREEMIUM_GET_STARTED rather
        // than SHOW_WAITING_LIST. CALLS_MAIN_CONTENT is reached only when hasDevices is true.
        val callsSetupState = when {
            showFreemiumCallSetup -> CallsSetupStatus.SHOW_FREEMIUM_GET_STARTED
            !isPhonesEnabled -> CallsSetupStatus.SHOW_WAITING_LIST
            !hasDevices -> CallsSetupStatus.SHOW_FTUX
            else -> CallsSetupStatus.CALLS_MAIN_CONTENT
        }

        liveModel.update {
            modelFactory.updateCallsSetupState(
                model = it,
                callsSetupStatus = callsSetupState
            )
        }

        if (callsSetupState == CallsSetupStatus.SHOW_WAITING_LIST) {
            // The flags are read before HAS_SEEN_WAIT_LIST is saved as true, so the first visit
            // reports false and later visits report true. Keys that are missing default to false.
            val hasSeenWaitList = (
                dataStore.getBoolean(DataStoreWrapper.HAS_SEEN_WAIT_LIST)
                    ?: false
            )
            val isOnWaitList = (dataStore.getBoolean(DataStoreWrapper.IS_ON_WAIT_LIST) ?: false)
            liveModel.update {
                modelFactory.updateWaitListState(
                    model = it,
                    hasSeenWaitList = hasSeenWaitList,
                    isOnWaitList = isOnWaitList
                )
            }
            dataStore.saveBoolean(DataStoreWrapper.HAS_SEEN_WAIT_LIST, true)
            // Returning here skips FTUX auto-start and the history load while the waiting list is
            // shown.
            return
        }

        // The seen flag is saved before the event is published, so later resumes do not start this
        // flow again. The return is also needed because freemium setup never reaches
        // CALLS_MAIN_CONTENT.
        if (showFreemiumCallSetup && !phonesRepo.hasSeenPhonesFreemiumFtuxAutoStart()) {
            phonesRepo.setSeenPhonesFreemiumFtuxAutoStart()
            liveModel.update { modelFactory.updateModelWithHasStartedFtux(it) }
            eventPublisher.value = eventFactory.createNavigateToFreemiumFtuxEvent()
            return
        }

        // Auto-start the FTUX carousel only once, for users without devices who haven't been
        // auto-started into either FTUX yet
        if (!hasDevices &&
            !phonesRepo.hasSeenPhonesFtuxAutoStart() && !phonesRepo.hasSeenPhonesFreemiumFtuxAutoStart()
        ) {
            // No return follows this block. That causes no problem because no devices means the
            // state cannot be CALLS_MAIN_CONTENT, so the history block below is skipped anyway.
            phonesRepo.setSeenPhonesFtuxAutoStart()
            liveModel.update { modelFactory.updateModelWithHasStartedFtux(it) }
            eventPublisher.value = eventFactory.createNavigateToFtuxCarouselEvent()
        }

        // History loads on its own only once per ViewModel. The flag is set before
        // refreshCallsData, so later resumes only recheck setup, and reloading the history needs
        // an explicit refresh.
        if (callsSetupState == CallsSetupStatus.CALLS_MAIN_CONTENT &&
            !liveModel.value.hasInitializedHistory
        ) {
            liveModel.update { modelFactory.updateModelWithHasInitializedHistory(it) }
            refreshCallsData()
        }
    }

    // endregion

    // region Event Handlers

    fun onClickEnableCalls() {
        // Setting hasStartedFTUX here means a later refreshCallsData resets the selected tab's
        // model before reloading.
        liveModel.update { modelFactory.updateModelWithHasStartedFtux(it) }
        eventPublisher.value = eventFactory.createNavigateToFtuxCarouselEvent()
    }

    /**
     * The navigation event is published right away, while tracking runs in the background and does
     * not hold it up.
     */
    fun onFreemiumGetStartedClicked() {
        liveModel.update { modelFactory.updateModelWithHasStartedFtux(it) }
        eventPublisher.value = eventFactory.createNavigateToFreemiumFtuxEvent()
        viewModelScope.launch {
            amplitudeWrapper.trackEvent(
                "phones freemium get started tapped",
                locationManager.getCurrentLocationUid()
            )
        }
    }

    fun onFreemiumEmptyStateLearnMoreClicked() {
        // Only the dialog event is published and the model is left unchanged. Tracking runs after
        // the event in its own coroutine.
        eventPublisher.value = eventFactory.createNavigateToFreemiumLearnMoreDialogEvent()
        viewModelScope.launch {
            amplitudeWrapper.trackEvent(
                "phones freemium initial learn more tapped",
                locationManager.getCurrentLocationUid()
            )
        }
    }

    fun onFreemiumTrackerLearnMoreClicked() {
        // The dialog takes its minute limit from the loaded plan. With no plan in the model, null
        // is published as the event value.
        eventPublisher.value = liveModel.value.phonesPlan?.let {
            eventFactory.createNavigateToFreemiumThanksDialogEvent(it.cycleLimitMinutes)
        }
        viewModelScope.launch {
            amplitudeWrapper.trackEvent(
                "phones freemium tracker learn more tapped",
                locationManager.getCurrentLocationUid()
            )
        }
    }

    /**
     * Clears the animate flag once the animation has played, so the tracker does not animate again
     * when the model is re-emitted.
     */
    fun onTrackerAnimationFinished() {
        liveModel.update {
            modelFactory.updateModelWithAnimateFreemiumTracker(it, false)
        }
    }

    fun onClickDialPad() {
        viewModelScope.launch {
            amplitudeWrapper.trackEvent(
                "voice softphone dialpad tapped",
                locationManager.getCurrentLocationUid()
            )
        }
        eventPublisher.value = eventFactory.createNavigateToDialerEvent()
    }

    /**
     * Each branch launches the next-page loader for that tab. The when is exhaustive over the
     * three tabs.
     */
    fun fetchNextPage(tab: CallHistoryTab) {
        viewModelScope.launch {
            when (tab) {
                CallHistoryTab.ALL -> getAllCallsNextPage()
                CallHistoryTab.MISSED -> getMissedCallsNextPage()
                CallHistoryTab.VOICEMAIL -> getVoicemailsNextPage()
            }
        }
    }

    fun onJoinWaitList() {
        viewModelScope.launch {
            // Saving the flag, creating the lead and tracking run one after another in this
            // coroutine. The model update below does not wait for them, so the screen shows the
            // joined state right away.
            dataStore.saveBoolean(DataStoreWrapper.IS_ON_WAIT_LIST, true)
            marketoWrapper.createVoiceLead()
            amplitudeWrapper.trackEvent(
                "voice join waitlist button tapped",
                locationManager.getCurrentLocationUid()
            )
        }
        liveModel.update {
            modelFactory.updateJoinWaitListState(
                model = it,
                isOnWaitList = true
            )
        }
    }

    /**
     * A null contact is not anonymous and goes on to place the call. Only a contact with
     * isAnonymous true gets the no-callback dialog, and in that case nothing is tracked.
     */
    fun onCallClicked(phoneNumber: String, contact: PhonesContactModel?, location: LocationModel) {
        if (contact?.isAnonymous == true) {
            liveModel.update {
                modelFactory.updateModelWithShowNoCallBackDialog(
                    model = it
                )
            }
            return
        }
        viewModelScope.launch {
            dataDogWrapper.trackEvent("place_outbound_call")
            amplitudeWrapper.trackEvent(
                "voice softphone item in call list tapped",
                locationManager.getCurrentLocationUid()
            )

            // The use case is invoked with the location uid. When it returns true, the limit
            // dialog replaces the call, and the phone number is passed on for later use.
            if (shouldShowFreemiumLimitHit(location.uid)) {
                dataDogWrapper.trackEvent("place_outbound_call_success")
                eventPublisher.value =
                    eventFactory.createNavigateToFreemiumLimitHitDialogEvent(phoneNumber)
            } else {
                eventPublisher.value = eventFactory.createCallEvent(
                    phoneNumber = phoneNumber,
                    contact = contact,
                    location = location
                )
            }
        }
    }

    fun dismissDialog() {
        // Hides the no-callback dialog that onCallClicked shows for anonymous contacts.
        liveModel.update {
            modelFactory.updateModelWithShowNoCallBackDialog(
                model = it,
                shouldShowDialog = false
            )
        }
    }

    fun openCallDetails(callUid: String) {
        // Searches the ALL list first and then MISSED, so a call that appears in both comes from
        // ALL. If the uid matches neither, navigation still happens with empty strings,
        // CallType.Unknown and false flags.
        val call = liveModel.value.allCallsModel.calls.firstOrNull { c -> c.uid == callUid }
            ?: liveModel.value.missedCallsModel.calls.firstOrNull { c -> c.uid == callUid }
        val info = CallInfo(
            transcriptUid = call?.recordingUid,
            privateRecordingUid = null,
            contactName = if (call?.contact?.name?.isNullOrBlank() == false) {
                call?.contact?.name.orEmpty()
            } else {
                call?.consumerNumber.orEmpty()
            },
            contactUid = call?.contact?.uid,
            location = call?.location,
            callType = call?.type ?: CallType.Unknown,
            recordingUrl = call?.voicemailRecordingUrl,
            voicemailTranscript = call?.voicemailTranscript,
            contactPhoneNumber = call?.consumerNumber.orEmpty(),
            date = call?.isoTime.orEmpty(),
            isPrivate = call?.isPrivate ?: false,
            isAnonymous = call?.isAnonymous ?: false,
        )
        eventPublisher.value = eventFactory.createNavigateToCallDetailsEvent(info)
    }

    fun openVoicemailDetails(uid: String) {
        // The voicemail uid is used as the transcript uid, and the type is always Voicemail no
        // matter what is found. A missing voicemail still navigates with empty fields.
        val voicemail =
            liveModel.value.voicemailsModel.voicemails.firstOrNull { v -> v.uid == uid }
        val info = CallInfo(
            transcriptUid = voicemail?.uid,
            privateRecordingUid = null,
            contactName = if (voicemail?.contact?.name.isNullOrBlank()) {
                voicemail?.consumerNumber.orEmpty()
            } else {
                voicemail?.contact?.name.orEmpty()
            },
            contactUid = voicemail?.contact?.uid,
            location = voicemail?.location,
            callType = CallType.Voicemail,
            recordingUrl = voicemail?.url,
            contactPhoneNumber = voicemail?.consumerNumber.orEmpty(),
            date = voicemail?.isoTime.orEmpty(),
            isPrivate = voicemail?.isPrivate ?: false,
            voicemailTranscript = voicemail?.transcript,
            isAnonymous = voicemail?.isAnonymous ?: false,
        )
        eventPublisher.value = eventFactory.createNavigateToCallDetailsEvent(info)
    }

    /**
     * The index is compared against enum ordinals, so the tab order in the UI must match the order
     * of CallHistoryTab. An index that matches no tab does no tracking or fetching but is still
     * stored as selected.
     */
    fun selectTabIndex(index: Int) {
        viewModelScope.launch {
            when (index) {
                CallHistoryTab.ALL.ordinal -> {
                    amplitudeWrapper.trackEvent("voice softphone all call list filter viewed", locationManager.getCurrentLocationUid())
                    // The first page is fetched only when the tab is empty. A tab that already has
                    // data keeps its current pages rather than reloading.
                    if (liveModel.value.allCallsModel.calls.isEmpty()) getAllCallsFirstPage()
                }
                CallHistoryTab.MISSED.ordinal -> {
                    amplitudeWrapper.trackEvent("voice softphone missed call filter tapped", locationManager.getCurrentLocationUid())
                    if (liveModel.value.missedCallsModel.calls.isEmpty()) getMissedCallsFirstPage()
                }
                CallHistoryTab.VOICEMAIL.ordinal -> {
                    amplitudeWrapper.trackEvent("voice softphone voicemail filter tapped", locationManager.getCurrentLocationUid())
                    if (liveModel.value.voicemailsModel.voicemails.isEmpty()) getVoicemailsFirstPage()
                }
            }
        }

        liveModel.update {
            modelFactory.updateModelWithSelectedTab(
                model = it,
                selectedTabIndex = index
            )
        }
    }

    fun onVoicemailClicked(voicemailIndex: Int, context: Context) {
        viewModelScope.launch {
            try {
                // Any earlier polling is stopped before the player is released, so it cannot query
                // a released player. Failures during this teardown are ignored.
                playingMediaJob?.cancel()
                playingMediaJob = null
                mediaPlayer?.release()
            } catch (_: Exception) {
            }

            val voicemailsModel = liveModel.value.voicemailsModel
            // Tapping the voicemail that is already open closes it. For example, with index 2
            // open, tapping 2 closes it, while tapping 3 opens 3 and loads its audio.
            if (voicemailIndex == voicemailsModel.openVoicemailIndex) {
                liveModel.update { modelFactory.updateModelWithClosedVoicemail(it) }
            } else {
                val voicemails = voicemailsModel.voicemails
                if (voicemailIndex !in voicemails.indices) {
                    // Our click event occurred on a VoicemailInfoModel that is no longer present, so abort
                    return@launch
                }

                val voicemailInfo = voicemails[voicemailIndex]
                // For a private voicemail the user cannot access, the details screen opens instead
                // of playback, and no player is created.
                if (voicemailInfo.isPrivate && !voicemailInfo.userHasAccess) {
                    val info = CallInfo(
                        transcriptUid = null,
                        privateRecordingUid = null,
                        contactName = if (voicemailInfo.contact?.name.isNullOrBlank()) {
                            voicemailInfo.consumerNumber
                        } else {
                            voicemailInfo.contact?.name.orEmpty()
                        },
                        contactUid = voicemailInfo.contact?.uid,
                        location = voicemailInfo.location,
                        callType = CallType.Voicemail,
                        recordingUrl = null, // Clearing out the URL since we don't have access
                        contactPhoneNumber = voicemailInfo.consumerNumber,
                        date = voicemailInfo.formattedTimeSincePair.second,
                        isPrivate = true, // Enforcing this since we don't have access
                        isAnonymous = voicemailInfo.isAnonymous,
                    )
                    eventPublisher.value = eventFactory.createNavigateToCallDetailsEvent(info)
                } else {
                    // Resets only the tapped entry's player state and marks it as the open index,
                    // so progress from an earlier playback does not carry over.
                    val clearedVoicemail = voicemailInfo.copy(mediaPlayerState = MediaPlayerState())
                    val updatedVoicemails = voicemailsModel.voicemails.toMutableList().apply {
                        set(voicemailIndex, clearedVoicemail)
                    }

                    liveModel.update { model ->
                        modelFactory.updateModelWithUpdatedVoicemails(
                            model = model,
                            voicemails = updatedVoicemails,
                            openVoicemailIndex = voicemailIndex
                        )
                    }

                    // MediaPlayer.create prepares the source synchronously, so it runs on the
                    // default dispatcher to avoid blocking the main thread while the audio loads.
                    withContext(defaultDispatcher) {
                        createMediaPlayer(context, voicemailInfo.url)
                    }
                }
            }
        }
    }

    /**
     * The polling job is kept so that the next voicemail tap or releaseMediaPlayer can cancel it.
     * If start throws, the error is logged and no polling is launched.
     */
    fun startMediaPlayer() {
        try {
            mediaPlayer?.start()
            liveModel.update { modelFactory.updateMediaStateWithPlaying(it) }
            playingMediaJob =
                viewModelScope.launch { watchPlayingMedia() }
        } catch (e: Exception) {
            dataDogWrapper.logError(message = "Error playing voicemail", e)
        }
    }

    /**
     * Polls every 150 ms while the player reports playing. For example, a position of 4500 ms in a
     * 30000 ms file gives a progress of 0.15. When playback ends or pauses, the loop exits and
     * marks the state as paused.
     */
    private suspend fun watchPlayingMedia() {
        try {
            while (mediaPlayer?.isPlaying == true) {
                val currentPosition = mediaPlayer?.currentPosition?.toFloat() ?: 0f
                val duration = mediaPlayer?.duration?.toFloat() ?: 1f
                val progressFraction = currentPosition / duration
                liveModel.update {
                    modelFactory.updateMediaStateWithProgress(
                        model = it,
                        progress = progressFraction
                    )
                }
                delay(150)
            }
            // Cancellation that arrives during delay is caught below, so a cancelled poller skips
            // this paused update.
            liveModel.update {
                modelFactory.updateMediaPlayerStateWithPaused(it)
            }
        } catch (_: Exception) {
        }
    }

    fun pauseMediaPlayer() {
        try {
            // The poller will also see isPlaying false on its next tick and apply the same paused
            // state, so the two updates agree.
            mediaPlayer?.pause()
            liveModel.update { modelFactory.updateMediaPlayerStateWithPaused(it) }
        } catch (e: Exception) {
            dataDogWrapper.logError(message = "Error pausing voicemail", e)
        }
    }

    /**
     * Releases the resources held by the MediaPlayer. Once release is called the MediaPlayer can no longer be used.
     */
    fun releaseMediaPlayer() {
        try {
            // The poller is cancelled first so it does not read isPlaying from a released player.
            // Failures are logged rather than passed to the caller.
            playingMediaJob?.cancel()
            mediaPlayer?.release()
        } catch (e: Exception) {
            dataDogWrapper.logError(message = "Error releasing voicemail player", e)
        }
    }

    private fun createMediaPlayer(context: Context, url: String) {
        try {
            // MediaPlayer.create returns null when it cannot create the player, which leaves
            // mediaPlayer null. Later start and pause calls then do nothing because of the safe
            // calls.
            mediaPlayer = MediaPlayer.create(context, Uri.parse(url))
        } catch (_: Exception) {
        }
        // This runs on the default dispatcher. MutableStateFlow.update is atomic, so the model can
        // be updated here without switching back to the main thread.
        liveModel.update { modelFactory.updateMediaStateWithLoaded(it) }
    }

    // endregion
}
