/*
 * Backs a settings screen by loading several pieces of account data once and folding each result
 * into one state flow through the state factory. One-shot navigation and feedback events go out
 * through a separate LiveData. After the first start, a coroutine loads the payments location, the
 * user and the softphone extension in sequence, while the permissions, referral bonus and
 * message-availability loads run in coroutines of their own. Do-not-disturb changes are collected
 * for the whole life of the view model. User actions such as toggles, logout and referral sharing
 * call repositories and analytics in viewModelScope and report back through state updates or
 * events.
 */
package com.lanvaria.ionicapp410897.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvaria.ionicapp410897.AmplitudeWrapper
import com.lanvaria.ionicapp410897.CurrentUserRepo
import com.lanvaria.ionicapp410897.LocationManager
import com.lanvaria.ionicapp410897.common.ApplicationEventBus
import com.lanvaria.ionicapp410897.common.DoNotDisturbPublisher
import com.lanvaria.ionicapp410897.common.FeatureFlagsWrapper
import com.lanvaria.ionicapp410897.common.UserLogoutEvent
import com.lanvaria.ionicapp410897.data.InboxesRepo
import com.lanvaria.ionicapp410897.data.permissions.PermissionsRepo
import com.lanvaria.ionicapp410897.data.phones.PhonesRepo
import com.lanvaria.ionicapp410897.dto.PaymentsLocationDto
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.Utils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber
import javax.inject.Inject

class SettingsViewModel @Inject constructor(
    private val eventFactory: SettingsFragmentEventFactory,
    private val currentUserRepo: CurrentUserRepo,
    private val paymentRepo: PaymentRepo,
    private val settingsRepo: SettingsRepo,
    private val phonesRepo: PhonesRepo,
    private val permissionsRepo: PermissionsRepo,
    private val amplitudeWrapper: AmplitudeWrapper,
    private val locationManager: LocationManager,
    private val featureFlagsWrapper: FeatureFlagsWrapper,
    private val inboxesRepo: InboxesRepo,
    private val doNotDisturbPublisher: DoNotDisturbPublisher,
    internal val stateFactory: SettingStateFactory,
    private val applicationEventBus: ApplicationEventBus
) : ViewModel() {

    /**
     * Set by fetchCurrentLocation and stays null when no payments location matches the current
     * location uid. fetchUser reads it to decide whether mobile card readers are shown, treating
     * null as false.
     */
    private var currentPaymentsLocation: PaymentsLocationDto? = null

    /**
     * Never reset, so every load in onStart runs at most once per view model, even when the
     * fragment starts again after a rotation or a return to the screen.
     */
    private var hasStarted: Boolean = false

    /**
     * Several coroutines write this at the same time. Every write goes through update {}, which
     * retries its compare-and-set, so one loader cannot overwrite another's change with a stale
     * copy.
     */
    internal val viewState = MutableStateFlow(SettingsFragmentViewState())
    val observableViewState = viewState as StateFlow<SettingsFragmentViewState>

    /**
     * Each click handler below sets value directly. LiveData's setValue must run on the main
     * thread, so those handlers must be called from the UI thread.
     */
    private val eventPublisher = MutableLiveData<FragmentUIEvent<SettingsFragment>>()
    val eventObservable = eventPublisher as LiveData<FragmentUIEvent<SettingsFragment>>

    fun onStart() {
        if (hasStarted) { return }
        hasStarted = true
        // fetchCurrentLocation must finish before fetchUser, because fetchUser reads
        // currentPaymentsLocation. getPermissions, getReferralBonus and
        // fetchMessageAvailabilitySetting only launch child coroutines and return at once. Because
        // fetchSoftphoneDevices suspends, the last two are not launched until it has finished.
        viewModelScope.launch {
            fetchCurrentLocation()
            fetchUser()
            getPermissions()
            fetchSoftphoneDevices()
            getReferralBonus()
            fetchMessageAvailabilitySetting()
        }
        // Started outside the loading coroutine, so DnD updates flow in without waiting for the
        // network calls. The collection ends only when viewModelScope is cancelled.
        observeDndSetting()
    }

    private fun observeDndSetting() {
        viewModelScope.launch {
            doNotDisturbPublisher.observableDnDState.collect { doNotDisturbEnabled ->
                viewState.update { state ->
                    stateFactory.updateStateWithDndSetting(
                        state = state,
                        dndSetting = doNotDisturbEnabled
                    )
                }
            }
        }
    }

    private fun fetchMessageAvailabilitySetting() {
        viewModelScope.launch {
            try {
                val contactStatusFlagEnabled = featureFlagsWrapper.contactStatusSidebarEnabled()
                // This call asks for a fresh user with forceRefresh, while fetchUser relies on the
                // default call.
                val userGroupList = currentUserRepo.getUser(
                    forceRefresh = true
                )?.userGroupUids
                val inboxGroupList = inboxesRepo.getInboxesUserGroupIds(
                    locationManager.getCurrentLocationUid() ?: "",
                    viewAllLocations = false
                )

                // if current user belongs to a usergroup
                // that has access to a location with an contact inbox
                // then show the message availability feature ( except for when the feature flag is enabled )
                val showMessageToggle = userGroupList?.intersect(inboxGroupList)?.isNotEmpty() ?: false && !contactStatusFlagEnabled

                viewState.update { state ->
                    stateFactory.updateShouldShowMessageAvailabilityToggle(
                        state = state,
                        showMessageToggle = showMessageToggle
                    )
                }

            } catch (e: Exception) {
                // Failures are only logged. The toggle keeps whatever value the state already
                // held.
                Timber.d("SettingsViewModel", "fetchMessageAvailabilitySetting() -> Exception: $e")
            }
        }
    }

    private fun getPermissions() {
        viewModelScope.launch {
            val permissions = permissionsRepo.getUserPermissions()
            viewState.update { state ->
                stateFactory.updateStateWithPermissions(
                    state = state,
                    permissions = permissions
                )
            }
        }
    }

    private suspend fun fetchUser() {
        // A null user leaves the state untouched.
        currentUserRepo.getUser()?.also { currentUser ->
            viewState.update { state ->
                stateFactory.updateStateWithUser(
                    state = state,
                    currentUser = currentUser,
                    hasMobileCardReaders = currentPaymentsLocation?.featureFlags?.mobileReadersEnabled ?: false
                )
            }
        }
    }

    /**
     * This is public and suspending, so callers outside onStart need their own coroutine. When
     * there is no current location, the uid comparison below is against null, so only devices
     * whose locationUid is null can match.
     */
    suspend fun fetchSoftphoneDevices() {
        val currentLocation = locationManager.getCurrentLocation()
        val usersSoftphoneDevices = phonesRepo.getUsersSoftphoneDevices()
        when (usersSoftphoneDevices) {
            is NetworkResult.Success -> {
                // pick the first device at the user's current location whose extension is not 0
                val filteredSoftphoneDevice = usersSoftphoneDevices.data.firstOrNull {
                    // For example, at location A the devices [(A, ext 0), (A, ext 204)] yield 204.
                    // If nothing matches, the extension written to the state falls back to 0.
                    it.locationUid == currentLocation?.uid && (it.extension == null || it.extension != 0)
                }

                viewState.update { state ->
                    stateFactory.updateStateWithSoftphoneDevice(
                        state = state,
                        extension = filteredSoftphoneDevice?.extension ?: 0
                    )
                }

            }
            is NetworkResult.Error -> {
                // When the NetworkResult is an error, reset the softphone extension
                viewState.update { state ->
                    state.copy(
                        softphoneExtension = 0
                    )
                }
            }
        }
    }

    private suspend fun fetchCurrentLocation() {
        paymentRepo.fetchPaymentsOrganization()
        val uid = locationManager.getCurrentLocationUid()
        // This reads locationsMap after fetchPaymentsOrganization has returned and scans its
        // values for the entry whose podiumLocationUid equals the current uid.
        currentPaymentsLocation = paymentRepo.locationsMap.values.firstOrNull { location ->
            location.podiumLocationUid == uid
        }
        // The shared repo fields are written only on a match. With no match, currentLocationUid
        // and currentLocationStripeUid keep their previous values.
        if (currentPaymentsLocation != null) {
            paymentRepo.currentLocationUid = uid
            currentPaymentsLocation?.also { location ->
                paymentRepo.currentLocationStripeUid = location.stripeLocationId
            }
        }
    }

    fun getShareLink() {
        viewModelScope.launch {
            try {
                // A blank string and a thrown exception both end in the same error snackbar. Only
                // a non-blank string becomes an SMS referral event.
                val referralString = settingsRepo.getReferralUser()
                if (referralString.isNotBlank()) {
                    eventPublisher.value = eventFactory.createSmsReferralEvent(
                        message = referralString
                    )
                } else {
                    eventPublisher.value = eventFactory.createShowErrorSnackEvent()
                }
            } catch (error: Exception) {
                eventPublisher.value = eventFactory.createShowErrorSnackEvent()
            }
        }
    }

    private fun getReferralBonus() {
        viewModelScope.launch {
            try {
                val referral = settingsRepo.getReferralBonus()
                // A null referral counts as 0 pennies. Both branches below format the amount with
                // the same helper.
                val amount = referral?.amount ?: 0
                val amountString: String = if (amount == 0) {
                    Utils.penniesToCurrencyWithoutSymbolAndNoDecimal(0)
                } else {
                    Utils.penniesToCurrencyWithoutSymbolAndNoDecimal(amount)
                }
                viewState.update { state ->
                    stateFactory.updateStateWithBonusReferral(
                        state = state,
                        bonusReferralAmount = if (amountString == "0") "" else amountString
                    )
                }
            } catch (error: Exception) {
                // On failure, bonusAmount is cleared to null, which is distinct from the empty
                // string used for a zero bonus.
                viewState.update { state ->
                    state.copy(
                        bonusAmount = null
                    )
                }
            }
        }
    }

    fun onLogoutClicked() {
        // notify listeners that the user is logging out
        viewState.update { state -> stateFactory.updateStateWithLoggingOut(state) }
        applicationEventBus.publish(UserLogoutEvent)
        viewModelScope.launch {
            eventPublisher.value = eventFactory.createLogoutEvent()
        }
    }

    fun onClickSendReferral() {
        viewModelScope.launch {
            // The analytics call runs in its own coroutine, and getShareLink launches another, so
            // sharing never waits for tracking.
            amplitudeWrapper.trackEvent("create referral message button", locationManager.getCurrentLocationUid())
        }
        getShareLink()
    }

    fun onNotificationsClicked() {
        eventPublisher.value = eventFactory.createNotificationsClickedEvent()
    }

    fun onTextFeedbackClicked() {
        eventPublisher.value = eventFactory.createTextFeedbackClickedEvent()
    }

    fun onContactSupportClicked() {
        eventPublisher.value = eventFactory.createCustomerSupportClickedEvent()
    }

    fun onCardReaderClicked() {
        eventPublisher.value = eventFactory.createCardReaderClickedEvent()
    }

    fun onAboutThisAppClicked() {
        eventPublisher.value = eventFactory.createAboutThisAppClickedEvent()
    }

    fun onDnDSwitched(dndEnabled: Boolean) {
        viewModelScope.launch {
            // The view state is not changed here. observeDndSetting is the only path that writes
            // DnD into it. If this call throws, the analytics event below is skipped.
            settingsRepo.setDoNotDisturbSetting(enabled = dndEnabled)
            val eventName = if (dndEnabled) {
                "do not disturb toggle on"
            } else {
                "do not disturb toggle off"
            }
            amplitudeWrapper.trackEvent(eventName, locationManager.getCurrentLocationUid(), JSONObject().put("origin", "settings"))
        }
    }

    fun onUpdateMessageAvailability(isAvailable: Boolean) {
        viewModelScope.launch {
            // Optimistic set
            viewState.update { state ->
                stateFactory.updateStateWithMessageMessageAvailability(
                    state = state,
                    optedOutOfMessage = isAvailable
                )
            }
            try {
                val result = settingsRepo.updateMessageAvailabilityStatus(isAvailable)
                // On success, the server's isAvailable value replaces the optimistic one, so the
                // server has the final say.
                viewState.update { state ->
                    stateFactory.updateStateWithMessageMessageAvailability(
                        state = state,
                        optedOutOfMessage = result.isAvailable
                    )
                }
            } catch (ex: Exception) {
                // Revert on exception
                viewState.update { state ->
                    stateFactory.updateStateWithMessageMessageAvailability(
                        state = state,
                        optedOutOfMessage = !isAvailable
                    )
                }
            }
        }
    }
}
