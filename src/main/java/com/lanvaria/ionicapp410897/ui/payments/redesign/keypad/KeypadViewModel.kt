/*
 * Drives the payment keypad screen: digit, decimal and backspace taps build an amount string held
 * in a StateFlow of KeypadState, and the request and charge buttons validate that amount into a
 * PaymentItem before handing it to PaymentRepo and publishing a navigation event. Every state
 * change goes through KeypadStateFactory, which receives the current state and returns the next
 * one. onStart resets the amount once and may start the card terminal. onResume refreshes
 * organization data, fraud protection, the account status and the tap-to-pay banner and modal.
 * One-off screen actions reach the fragment through a LiveData of FragmentUIEvent.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.keypad

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.common.annotations.VisibleForTesting
import com.lanvaria.ionicapp410897.AmplitudeWrapper
import com.lanvaria.ionicapp410897.CurrentUserRepo
import com.lanvaria.ionicapp410897.DataStoreWrapper
import com.lanvaria.ionicapp410897.LocationManager
import com.lanvaria.ionicapp410897.common.di.SupervisorScope
import com.lanvaria.ionicapp410897.data.permissions.PermissionsRepo
import com.lanvaria.ionicapp410897.dto.PaymentAccount
import com.lanvaria.ionicapp410897.entities.PaymentItem
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.stripeUtils.StripeTerminalWrapper
import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.Utils
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.joda.time.DateTime

class KeypadViewModel @Inject constructor(
    private val paymentRepo: PaymentRepo,
    private val userRepo: CurrentUserRepo,
    private val locationManager: LocationManager,
    private val viewStateFactory: KeypadStateFactory,
    private val eventFactory: KeypadEventFactory,
    private val amplitudeWrapper: AmplitudeWrapper,
    private val stripeTerminalWrapper: StripeTerminalWrapper,
    private val dataStoreWrapper: DataStoreWrapper,
    @SupervisorScope private val scope: CoroutineScope,
    private val permissionsRepo: PermissionsRepo,
) : ViewModel() {
    /**
     * Read once at construction, so it stays null until onResume fetches the organization data;
     * validateItem then uses a large fallback limit.
     */
    var requestLimit: Int? = paymentRepo.mPaymentOrgData?.paymentRequestLimit

    /**
     * Carries one-off actions such as navigation and dialogs, kept apart from the persistent
     * keypad state.
     */
    private val eventPublisher = MutableLiveData<FragmentUIEvent<KeypadFragment>>()

    val eventObservable: LiveData<FragmentUIEvent<KeypadFragment>> =
        this.eventPublisher

    private val viewState = MutableStateFlow(KeypadState())
    val observableState: StateFlow<KeypadState> = viewState

    /**
     * Set by validateItem on success and read by the navigation paths, which do nothing while it
     * is null.
     */
    private var paymentItem: PaymentItem? = null
    private var hasStarted = false
    private var hasResumed = false

    /**
     * The hasStarted guard lets only the first call reset the amount and try the terminal. Later
     * calls, such as those after a configuration change, keep the amount already typed.
     */
    fun onStart(hasLocationPermission: Boolean, hasBluetoothPermissions: Boolean) {
        if (hasStarted) return
        hasStarted = true

        viewState.update {
            viewStateFactory.keypadState("0", null, null)
        }

        // Tap to pay starts only when both permissions are granted, and it runs in the injected
        // scope rather than viewModelScope.
        if (hasLocationPermission && hasBluetoothPermissions) {
            scope.launch {
                initTapToPay()
            }
        }
    }

    // Replaces the keypad state with the given values, amount falling back to "0"
    fun onKeypadStateUpdate(
        reason: String? = null,
        amount: String? = null,
        paymentItemId: String? = null,
    ) {
        viewState.update {
            viewStateFactory.keypadState(
                amount ?: "0",
                reason,
                paymentItemId
            )
        }
    }


    /**
     * The steps run in order inside one coroutine: a pending reset is applied, then missing org
     * data is fetched and requestLimit refreshed, then fraud protection and the enabled state are
     * loaded. The banner and modal work starts only after that.
     */
    fun onResume() {
        viewModelScope.launch {
            // The flag is cleared before the state is reset, so a reset requested by the repo is
            // applied only once.
            if (paymentRepo.hasResetData) {
                paymentRepo.hasResetData = false
                onKeypadStateUpdate()
            }

            if (paymentRepo.mPaymentOrgData == null) {
                paymentRepo.fetchPaymentsOrganization()
                requestLimit = paymentRepo.mPaymentOrgData?.paymentRequestLimit
            }
            getPaymentProtectionStatus()
            setEnabledState()
            viewModelScope.launch {
                showTapToPayModal()
                viewState.update {
                    viewStateFactory.updateShowTapToPayBanner(
                        it,
                        dataStoreWrapper.getBoolean(DataStoreWrapper.CAN_SHOW_TAP_TO_PAY_BANNER) ?: false
                    )
                }
            }
        }
    }

    private suspend fun setEnabledState() {
        // Permissions are fetched until the state reports the manage-settings flag as initialized.
        // Missing permissions count as false.
        if (!viewState.value.isManageSettingInitialized) {
            val currentPermissions = permissionsRepo.getUserPermissions()
            val canManagePaymentsSettings =
                currentPermissions?.canManagePaymentsSettings ?: false

            viewState.update {
                viewStateFactory.updateStateWithCanManagePayments(it, canManagePaymentsSettings)
            }
        }

        val currentUser = userRepo.getUser(true)
        // Uses the canManagePaymentsSettings value just written to the state, so this must follow
        // the permissions update above.
        val enabledState = getPaymentEnabledState(
            currentUser?.paymentAccounts,
            viewState.value.canManagePaymentsSettings,
            countryCodes = currentUser?.countryCodes
        )

        viewState.update {
            viewStateFactory.updateEnabledState(it, enabledState)
        }
    }

    @VisibleForTesting
    fun getPaymentEnabledState(
        paymentAccounts: List<PaymentAccount>?,
        canManagePaymentsSettings: Boolean,
        countryCodes: List<String>?
    ): PaymentAccountStatus {
        // Any account with isLimited true marks the whole list as limited. A null list counts as
        // not limited.
        val isLimitedAccount = paymentAccounts?.any { it.isLimited == true } ?: false
        val hasAccounts = !paymentAccounts.isNullOrEmpty()

        // Examples: no accounts, country codes containing "US" and manage rights give
        // GetStartedWithLimitedAccount. Accounts with one limited and no manage rights give
        // AccessNeeded. Accounts that are not limited give Enabled. No accounts outside the US
        // gives ComputerRequired.
        return if (hasAccounts ||
            (countryCodes?.contains("US") == true && canManagePaymentsSettings)
        ) {
            when {
                !hasAccounts -> PaymentAccountStatus.GetStartedWithLimitedAccount
                isLimitedAccount && !canManagePaymentsSettings -> {
                    PaymentAccountStatus.AccessNeeded
                }

                else -> PaymentAccountStatus.Enabled
            }
        } else {
            PaymentAccountStatus.ComputerRequired
        }
    }

    /**
     * Builds the next amount string from the current one. Traces: "0" plus "5" gives "5", then
     * DECIMAL gives "5.", and a second DECIMAL leaves "5." unchanged. BACKSPACE on "5" gives "0",
     * and on "12" gives "1".
     */
    fun clickPaymentKeypad(keypadEntry: String) {
        var newEntry: String
        val currentString = viewState.value.amount
        if (keypadEntry == "DECIMAL") {
            if (!currentString.contains(".", true)) {
                newEntry = when {
                    currentString.isBlank() || currentString == "0" -> "0."
                    else -> {
                        currentString + "."
                    }
                }
            } else {
                newEntry = currentString
            }
        } else if (keypadEntry == "BACKSPACE") {
            newEntry = when {
                currentString.isBlank() || currentString.length <= 1 -> "0"

                else -> {
                    currentString.dropLast(1)
                }
            }
        } else {
            newEntry = when {
                currentString.isBlank() -> keypadEntry
                currentString == "0" -> keypadEntry
                else -> {
                    currentString + keypadEntry
                }
            }
        }

        // This is a lexicographic string comparison, so "0.6" and "12" clear the error while "0.4"
        // does not.
        if (newEntry >= "0.5") viewState.update { viewStateFactory.updateWithError(it, false) }
        if (newEntry.isEmpty()) return

        // Group separators are stripped before counting, and the amount is updated only while the
        // integer part has fewer than 10 digits. With "123456789", a further digit is ignored.
        if ((newEntry.replace(",", "").split(".").firstOrNull()?.length ?: 0) < 10) {
            viewState.update {
                viewStateFactory.updateAmount(it, Utils.formatCurrencyWithoutSymbol(newEntry.replace(",", "")))
            }
        }
    }

    fun resetAmount() {
        viewState.update {
            viewStateFactory.updateAmount(it, "0")
        }
    }

    fun onAddEditDescriptionClicked() {
        // On failure the error flag is set instead. The failing status itself was already written
        // to the state by validateItem.
        if (validateItem() == PaymentRepo.SavePaymentItemStatus.SUCCESS_PAYMENT_ITEM) {
            navigateToPaymentItem()
        } else {
            viewState.update {
                viewStateFactory.updateWithError(it, true)
            }
        }
    }

    /**
     * setInitialRequestEntity runs before the item is added, so the new item goes into a freshly
     * initialized request.
     */
    private fun navigateToPaymentItem(continueAfterSave: Boolean = false) {
        paymentRepo.setInitialRequestEntity()
        val item = paymentItem
        if (item != null) {
            paymentRepo.addPaymentItem(item)
            eventPublisher.value = eventFactory.createNavigateToItemEvent(item.id, continueAfterSave)
        }

    }

    fun onRequestClicked() {
        paymentRepo.setRequestORChargeCardState(PaymentRepo.ChargeCardOrRequestState.SEND_REQUEST)
        val item = validateItem()
        // With a blank description, the user is sent to the item screen with continueAfterSave,
        // and the flow continues from there after saving.
        if (item == PaymentRepo.SavePaymentItemStatus.SUCCESS_PAYMENT_ITEM && viewState.value.description.isNullOrBlank()) {
            navigateToPaymentItem(continueAfterSave = true)
            trackEvent("mobile payment keypad request button tapped")
            return
        }

        // validateItem runs again here, which rewrites the state status and rebuilds paymentItem.
        // With a blank id, that rebuild takes a fresh timestamp id.
        if (validateItem() == PaymentRepo.SavePaymentItemStatus.SUCCESS_PAYMENT_ITEM) {
            paymentRepo.setInitialRequestEntity()
            val item = paymentItem
            if (item != null) {
                paymentRepo.addPaymentItem(item)
                eventPublisher.value = eventFactory.createNavigateToInvoiceEvent()
            }
        } else {
            viewState.update {
                viewStateFactory.updateWithError(it, true)
            }
        }
        trackEvent("mobile payment keypad request button tapped")
    }

    /**
     * Mirrors onRequestClicked, but it marks the repo state as CHARGE_CARD before validating.
     */
    fun onChargeClicked() {
        paymentRepo.setRequestORChargeCardState(PaymentRepo.ChargeCardOrRequestState.CHARGE_CARD)
        val item = validateItem()
        if (item == PaymentRepo.SavePaymentItemStatus.SUCCESS_PAYMENT_ITEM && viewState.value.description.isNullOrBlank()) {
            navigateToPaymentItem(continueAfterSave = true)
            trackEvent("mobile payment keypad charge button tapped")
            return
        }

        if (validateItem() == PaymentRepo.SavePaymentItemStatus.SUCCESS_PAYMENT_ITEM) {
            paymentRepo.setInitialRequestEntity()
            val item = paymentItem
            if (item != null) {
                paymentRepo.addPaymentItem(item)
                eventPublisher.value = eventFactory.createNavigateToInvoiceEvent()
            }
        } else {
            viewState.update {
                viewStateFactory.updateWithError(it, true)
            }
        }
        trackEvent("mobile payment keypad charge button tapped")
    }

    /**
     * Launches its own coroutine, so it returns before the user fetch completes. It writes the
     * result through updateStateWithPaymentAccountStatus rather than updateEnabledState.
     */
    private suspend fun refreshPaymentAccountStatus() {
        viewModelScope.launch {
            val currentUser = userRepo.getUser(true)
            val paymentAccountStatus = getPaymentEnabledState(
                currentUser?.paymentAccounts,
                viewState.value.canManagePaymentsSettings,
                countryCodes = currentUser?.countryCodes
            )
            viewState.update {
                viewStateFactory.updateStateWithPaymentAccountStatus(it, paymentAccountStatus)
            }
        }
    }

    private suspend fun initTapToPay() {
        // The reader location is the business's stripeLocationIdForReader when present. Otherwise
        // the current location's Stripe uid is used.
        val paymentPlatformLocation = paymentRepo.paymentData?.sendFromBusiness
        val stripeLocationId = paymentPlatformLocation?.stripeLocationIdForReader
            ?: paymentRepo.currentLocationStripeUid
        // The terminal is initialized before any reader connection is attempted.
        stripeTerminalWrapper.initTerminal()
        stripeTerminalWrapper.tryConnectLocalReader(
            stripeLocationId,
            false
        )
    }

    fun onClickContinueSetUpLimitedAccount() {
        // Activating is shown at once, before the network call.
        viewState.update {
            viewStateFactory.updateEnabledState(it, PaymentAccountStatus.Activating)
        }
        viewModelScope.launch {
            val response = paymentRepo.createLimitedAccount()
            // On success the status is recomputed from a fresh user. On error ErrorActivating is
            // shown. Any other result leaves the state at Activating.
            if (response is NetworkResult.Success) {
                refreshPaymentAccountStatus()
            } else if (response is NetworkResult.Error) {
                viewState.update {
                    viewStateFactory.updateEnabledState(it, PaymentAccountStatus.ErrorActivating)
                }
            }
        }
    }

    fun onClickTryAgain() = onClickContinueSetUpLimitedAccount()

    /**
     * The flag is saved asynchronously, while the banner is hidden and navigation published at
     * once, so the UI does not wait for storage.
     */
    fun onTapToPayBannerClicked() {
        viewModelScope.launch {
            dataStoreWrapper.saveBoolean(DataStoreWrapper.CAN_SHOW_TAP_TO_PAY_BANNER, false)
        }
        eventPublisher.value = eventFactory.createNavigateToTapToPayLearnMoreEvent()
        viewState.update {
            viewStateFactory.updateShowTapToPayBanner(it, false)
        }
    }

    fun onCloseTapToPayBannerClicked() {
        viewModelScope.launch {
            dataStoreWrapper.saveBoolean(DataStoreWrapper.CAN_SHOW_TAP_TO_PAY_BANNER, false)
        }
        viewState.update {
            viewStateFactory.updateShowTapToPayBanner(it, false)
        }
    }

    private suspend fun getPaymentProtectionStatus() {
        // A cached platform location is used directly. Otherwise one is fetched for the selected
        // location, with an empty id when none is selected. A failed fetch leaves the fraud
        // protection state untouched.
        if (paymentRepo.paymentPlatformLocation != null) {
            viewState.update {
                val isFraudProtectionEnabled = paymentRepo.paymentPlatformLocation?.featureFlags?.paymentsChargebackGuaranteeEnabled == true
                viewStateFactory.updateFraudProtectionEnabledState(it, isFraudProtectionEnabled)
            }
        } else {
            val locationId = paymentRepo.currentSelectedLocation?.locationId.orEmpty()

            val request = paymentRepo.getPaymentPlatformLocation(locationId)
            if (request is NetworkResult.Success) {
                viewState.update {
                    val isFraudProtectionEnabled =
                        request.data?.featureFlags?.paymentsChargebackGuaranteeEnabled == true
                    viewStateFactory.updateFraudProtectionEnabledState(
                        it,
                        isFraudProtectionEnabled
                    )
                }
            } else if (request is NetworkResult.Error) {
            }
        }
    }

    /**
     * The id is taken from the state, or from the current DateTime string when blank. The limit
     * falls back to 99999999 while requestLimit is null. paymentItemStatus is always written to the
     * state, but paymentItem is replaced only on success.
     */
    private fun validateItem() : PaymentRepo.SavePaymentItemStatus {
        val description = viewState.value.description
        val amount = viewState.value.amount

        var id = viewState.value.paymentItemId

        if (id.isNullOrBlank()) {
            val date = DateTime()
            id = date.toString()
        }
        val itemStatus =
            Utils.isValidMinAndMax(
                amount,
                requestLimit ?: 99999999,
            )
        viewState.update {
            it.copy(paymentItemStatus = itemStatus)
        }

        if (itemStatus == PaymentRepo.SavePaymentItemStatus.SUCCESS_PAYMENT_ITEM) {
            paymentItem = PaymentItem(
                description,
                Utils.paymentAmountStringToPennies(amount),
                id
            )
        } else return itemStatus

        return PaymentRepo.SavePaymentItemStatus.SUCCESS_PAYMENT_ITEM
    }

    internal fun showTapToPayModal() {
        viewModelScope.launch {
            // The stored flag means the dialog appears at most once across sessions, and only when
            // the repo asks for it after a payment. The repo request is cleared whether or not the
            // dialog is shown.
            val hasShownTapToPayModal = dataStoreWrapper.getBoolean(DataStoreWrapper.HAS_SHOWN_TAP_TO_PAY_MODAL) ?: false
            if (paymentRepo.showTapToPayModalAfterPayment && !hasShownTapToPayModal ) {
                eventPublisher.value = eventFactory.createShowTapToPayDialogEvent()
                dataStoreWrapper.saveBoolean(DataStoreWrapper.HAS_SHOWN_TAP_TO_PAY_MODAL , true)
            }
            paymentRepo.showTapToPayModalAfterPayment = false
        }
    }

    /**
     * Fire-and-forget: the event is sent with the current location uid in viewModelScope, so
     * callers never wait on tracking.
     */
    private fun trackEvent(name: String) {
        viewModelScope.launch {
            amplitudeWrapper.trackEvent(name, locationManager.getCurrentLocationUid())
        }
    }
}
