/*
 * Drives a payment collection screen: a pager of payment methods (send request, card reader, card
 * on file, manual entry, Tap to Pay). Screen state lives in one MutableStateFlow, and one-off
 * navigation and snackbar actions go out through a LiveData of fragment events. onStart runs
 * one-time setup. onResume rewires the Stripe Terminal listener callbacks, checks the reader and
 * scrolls to the starting page. A card-present payment goes from invoice to payment intent to
 * collect to process, with the intent cached per mode and its job kept so a page change can cancel
 * it. Most outcomes pass through updateStateFromStripe, which turns them into view state,
 * navigation and analytics.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection

import android.content.pm.PackageManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvaria.ionicapp410897.AmplitudeWrapper
import com.lanvaria.ionicapp410897.CurrentUserRepo
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.DataStoreWrapper
import com.lanvaria.ionicapp410897.LocationManager
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ResourcesProvider
import com.lanvaria.ionicapp410897.dto.PaymentMethodType
import com.lanvaria.ionicapp410897.entities.ContactEntity
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.stripeUtils.StripeBluetoothReaderListener
import com.lanvaria.ionicapp410897.stripeUtils.StripeTerminalListener
import com.lanvaria.ionicapp410897.stripeUtils.StripeTerminalWrapper
import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo
import com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.result.PaymentSuccessFailureType
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.stripe.android.model.CardParams
import com.stripe.stripeterminal.external.models.ConnectionStatus
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentIntentStatus
import com.stripe.stripeterminal.external.models.PaymentStatus
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Built through constructor injection. The two listener objects get their callbacks assigned in
 * setUpStripeCardReader, and onCleared sets them back to null, so the callbacks stay attached for
 * as long as this ViewModel is alive.
 */
class PaymentCollectionViewModel @Inject constructor(
    internal val stateFactory: PaymentCollectionViewStateFactory,
    internal val eventFactory: PaymentCollectionEventFactory,
    internal val paymentRepo: PaymentRepo,
    private val currentUserRepo: CurrentUserRepo,
    private val locationManager: LocationManager,
    private val resourcesProvider: ResourcesProvider,
    internal val stripeTerminalWrapper: StripeTerminalWrapper,
    private val stripeBluetoothReaderListener: StripeBluetoothReaderListener,
    private val stripeTerminalListener: StripeTerminalListener,
    private val dataDogWrapper: DataDogWrapper,
    private val amplitudeWrapper: AmplitudeWrapper,
    internal val dataStoreWrapper: DataStoreWrapper,
    private val packageManager: PackageManager
) : ViewModel() {

    /**
     * Guards onStart so the request message, amount and card-on-file lookup run once per
     * ViewModel, even when the fragment starts again with the same ViewModel.
     */
    private var hasStarted = false

    // Set once the card reader has been reset after waiting for it to connect
    private var hasResetCardReader = false

    /**
     * Writes to this from coroutines use value, and writes from listener-driven paths use
     * postValue; the fragment reads it only through eventObservable.
     */
    internal val eventPublisher = MutableLiveData<FragmentUIEvent<PaymentCollectionFragment>>()
    val eventObservable: LiveData<FragmentUIEvent<PaymentCollectionFragment>> = eventPublisher

    /**
     * Pager index of the last page the user chose, or null before any choice. onPageChanged
     * ignores a page equal to it, and setInitialPaymentType scrolls back to it on resume instead
     * of choosing a default page.
     */
    private var userSelectedScreenIndex: Int? = null

    /**
     * Refreshed on every onResume. True only when both location and Bluetooth permissions were
     * granted; onChargeCardPageClicked uses it to choose between Connecting and Uninitialized for
     * the Tap to Pay state.
     */
    internal var hasPermissions = false

    // State
    internal val viewState: MutableStateFlow<PaymentCollectionViewState> = MutableStateFlow(
        PaymentCollectionViewState(
            locationName = paymentRepo.currentSelectedLocation?.locationName.orEmpty()
        )
    )
    /**
     * Read-only view of viewState for the UI; all updates go through viewState.update so
     * concurrent changes are not lost.
     */
    val observableState: StateFlow<PaymentCollectionViewState> = viewState

    // Card Reader Payment Jobs
    private var cardReaderPaymentIntent: PaymentIntent? = null
    /**
     * Intent for the Tap to Pay flow, kept apart from cardReaderPaymentIntent. While either is
     * non-null, createInvoiceForCardReader skips creating a new invoice for that mode.
     */
    private var tapToPayPaymentIntent: PaymentIntent? = null
    /**
     * Job that creates the invoice and collects through an external reader. Kept so getCardReader
     * and onTapToPayPageClicked can cancel a collection still waiting on the reader.
     */
    private var cardReaderPaymentJob: Job? = null
    /**
     * Child job started by onCollectTapToPayClicked for Tap to Pay collection;
     * onChargeCardPageClicked cancels it before switching to the external reader.
     */
    private var localReaderPaymentJob: Job? = null
    /**
     * Holds the job started by discoverLocalReaderAndConnect.
     */
    private var localReaderConnectionJob: Job? = null
    /**
     * Set to false when a payment starts processing and back to true on every onResume, so
     * collectPaymentMethod will not process a second collected intent until the screen resumes.
     */
    private var canProcess: Boolean = true

    /**
     * Attribute key and step values attached to failure events, telling which step of the
     * card-reader flow failed.
     */
    private val stepKey = "step_in_process"
    private val stepFetchPaymentIntent = "fetch_payment_intent"
    private val stepCreateInvoice = "create_invoice"
    private val stepProcessPayment = "process_payment"
    private val stepCollectPayment = "collect_payment"

    /**
     * Attribute keys for the exception and its TerminalException error code (null for other
     * exception types) on the same failure events.
     */
    private val exceptionKey = "exception"
    private val errorCodeKey = "error_code"

    /**
     * Event names for card-reader failures: failureFromReader when isAcceptedException matches the
     * exception, failure otherwise.
     */
    private val failureFromReader = "charge_card_via_reader_failure_from_reader"
    private val failure = "charge_card_via_reader_failure"

    /**
     * One-time setup. Each of the three calls launches its own coroutine, so they finish in no
     * fixed order and each writes its own part of the state.
     */
    fun onStart() {

        // A second call returns at once, leaving the state from the first call in place.
        if (hasStarted) {
            return
        } else {
            hasStarted = true
        }

        setInitialRequestMessage()
        setPaymentAmount()
        getCardOnFile()
    }

    /**
     * Runs on every resume, unlike onStart. Permission state and canProcess are refreshed first
     * because the reader and Tap to Pay steps that follow read them.
     */
    fun onResume(
        hasLocationPermission: Boolean,
        hasBluetoothPermissions: Boolean,
    ) {

        hasPermissions = hasLocationPermission && hasBluetoothPermissions

        // Allows a newly collected payment to be processed again after the screen comes back.
        canProcess = true

        // Scrolls the pager to the chosen page, or to the remembered one; may also start invoice
        // creation for the card reader.
        setInitialPaymentType()

        // Listener callbacks are assigned again and initTerminal is called on each resume;
        // getCardReader then shows either SelectReader, UpdateRequired or ReadyForCard.
        setUpStripeCardReader()
        setupTapToPay()

        getCardReader()

        getLocationAddress()
    }

    /**
     * Disconnects the Tap to Pay reader before navigating back; the navigation event is only
     * published after the disconnect call returns.
     */
    fun onBackPressed() {
        viewModelScope.launch {
            stripeTerminalWrapper.disconnectLocalReader()
            eventPublisher.value = eventFactory.navigateBack()
        }
    }

    /**
     * Sets isUSLocation from the stored country. For example "US" or "United States" gives true,
     * "Canada" gives false, and a null country also gives false.
     */
    private fun getLocationAddress() {
        viewModelScope.launch {
            val locationAddress = paymentRepo.currentLocationCountry?.let {
                it == "US" || it == "United States"
            } ?: false
            viewState.update { state ->
                state.copy(isUSLocation = locationAddress)
            }
        }
    }

    /**
     * Maps a pager index to its screen and runs that screen's selection handler. An index past the
     * end of availableScreens gives null and does nothing, and selecting the already-recorded page
     * is skipped so its handler does not run twice.
     */
    fun onPageChanged(page: Int) {
        if (userSelectedScreenIndex != null && page == userSelectedScreenIndex) return

        when (viewState.value.availableScreens.getOrNull(page)) {
            PaymentCollectionScreens.SEND_REQUEST -> {
                onRequestPageClicked()
            }
            PaymentCollectionScreens.CHARGE_CARD -> {
                onChargeCardPageClicked()
            }
            PaymentCollectionScreens.CARD_ON_FILE -> {
                onCardOnFilePageClicked()
            }
            PaymentCollectionScreens.MANUAL_ENTRY -> {
                onManualEntryPageClicked()
            }
            PaymentCollectionScreens.TAP_TO_PAY -> {
                onTapToPayPageClicked()
            }
            else -> {}
        }
    }

    /**
     * PaymentCollectionScreens.get finds the screen's page in availableScreens; when it returns
     * null the recorded index falls back to page 0.
     */
    private fun onRequestPageClicked() {
        userSelectedScreenIndex = PaymentCollectionScreens.get(
            PaymentCollectionScreens.SEND_REQUEST,
            viewState.value.availableScreens
        ) ?: 0
        // Records the request mode in the repository; setInitialPaymentType reads it back through
        // getRequestOrChargeCardState on the next resume.
        paymentRepo.setRequestORChargeCardState(PaymentRepo.ChargeCardOrRequestState.SEND_REQUEST)
        trackEvent("mobile payment take payment request selected")
    }

    /**
     * Switches from Tap to Pay to the external reader: cancels the local collection job and
     * disconnects the local reader before getCardReader runs. getCardReader returns early while a
     * local reader is still connected.
     */
    private fun onChargeCardPageClicked() {
        viewModelScope.launch {
            cancelLocalReaderPaymentJob()
            stripeTerminalWrapper.disconnectLocalReader()
            // Tap to Pay is shown as Disconnected first, then set below to Connecting or
            // Uninitialized depending on permissions.
            viewState.update { vs ->
                stateFactory.updateStateWithTapToPayState(vs, TapToPayUIState.Disconnected)
            }
            userSelectedScreenIndex = PaymentCollectionScreens.get(
                PaymentCollectionScreens.CHARGE_CARD,
                viewState.value.availableScreens
            ) ?: 0
            // Both repository flags must say card reader and charge card, or setInitialPaymentType
            // would pick manual entry or send request on the next resume.
            paymentRepo.manualCardEntryOrReaderState = PaymentRepo.CardReaderOrManual.CARD_READER_SELECTED
            paymentRepo.setRequestORChargeCardState(PaymentRepo.ChargeCardOrRequestState.CHARGE_CARD)

            getCardReader()
            viewState.update { vs ->
                stateFactory.updateStateWithTapToPayState(
                    viewState = vs,
                    tapToPayState = if (hasPermissions) {
                        TapToPayUIState.Connecting
                    } else {
                        TapToPayUIState.Uninitialized
                    }
                )
            }
            trackEvent("mobile payment take payment charge selected")

            // The reset is tried at most once per ViewModel. It runs only if the reader is still
            // in WaitingForReader after the wait, so a reader that connects during the 6 seconds
            // is left alone.
            if (!hasResetCardReader &&
                viewState.value.chargeCardState == ChargeCardUIState.WaitingForReader) {
                // Wait 6 seconds before resetting the card reader (if it's still not connected).
                val resetCardReaderMaxDuration = 6.seconds
                delay(resetCardReaderMaxDuration)

                if (viewState.value.chargeCardState == ChargeCardUIState.WaitingForReader) {
                    hasResetCardReader = true
                    resetCardReader()
                }
            }
        }
    }

    /**
     * Logs a warning, drops any external reader connection through disconnectCardReader, then
     * shows TryAgain with the select-reader text so the user can pick a reader again.
     */
    private suspend fun resetCardReader() {
        dataDogWrapper.logWarning(
            message = "Resetting card reader",
            attributes = mapOf(
                "connect_card_reader" to (paymentRepo.connectedCardReader ?: "null"),
                "product" to "payments"
            )
        )
        disconnectCardReader()

        viewState.update { vs ->
            stateFactory.updateStateWithChargingCardState(
                viewState = vs,
                uiChargeCardState = ChargeCardUIState.TryAgain,
                callToActionText = R.string.card_reader_try_again,
                selectReaderText = R.string.select_or_setup_card_reader
            )
        }
    }

    /**
     * Only records the page and tracks it; the card on file itself is loaded once by getCardOnFile
     * during onStart.
     */
    private fun onCardOnFilePageClicked() {
        userSelectedScreenIndex = PaymentCollectionScreens.get(
            PaymentCollectionScreens.CARD_ON_FILE,
            viewState.value.availableScreens
        ) ?: 0
        trackEvent("mobile payment take payment card on file selected")
    }

    /**
     * Sets the repository flag only and does not change userSelectedScreenIndex; the flag makes
     * setInitialPaymentType choose MANUAL_ENTRY when no page has been recorded.
     */
    private fun onManualEntryPageClicked() {
        paymentRepo.manualCardEntryOrReaderState = PaymentRepo.CardReaderOrManual.MANUAL_CARD_ENTRY_SELECTED
        trackEvent("mobile payment take payment manual entry selected")
    }

    /**
     * Cancels any external-reader collection first so the two flows do not wait on a card at the
     * same time.
     */
    internal fun onTapToPayPageClicked() {
        userSelectedScreenIndex = PaymentCollectionScreens.get(
            PaymentCollectionScreens.TAP_TO_PAY,
            viewState.value.availableScreens
        ) ?: 0

        cancelCardReaderPaymentJob()

        viewModelScope.launch {
            // When local payments are not supported the state becomes Uninitialized, which makes
            // onCollectTapToPayClicked open reader setup instead of collecting.
            if (stripeTerminalWrapper.supportsLocalPayment()) {
                // When the user navigates to Tap To Pay, we need to disconnect from the
                // external reader if one was connected.
                disconnectCardReader()
                // Already connected to the local reader: go straight to ReadyForCard without
                // discovering again.
                if (stripeTerminalWrapper.isConnectedToLocalReader()) {
                    viewState.update { vs ->
                        stateFactory.updateStateWithTapToPayState(vs, TapToPayUIState.ReadyForCard)
                    }
                } else {
                    discoverLocalReaderAndConnect()
                }
            } else {
                viewState.update { vs ->
                    stateFactory.updateStateWithTapToPayState(
                        vs,
                        TapToPayUIState.Uninitialized
                    )
                }
            }
        }
        trackEvent("mobile payments tap to pay header tapped")
    }

    /**
     * From Uninitialized the button opens reader setup. Otherwise it shows Loading, creates the
     * Tap to Pay invoice and intent, then collects in a child job. The job is stored in
     * localReaderPaymentJob so it can be cancelled.
     */
    fun onCollectTapToPayClicked() {
        if (viewState.value.tapToPayState == TapToPayUIState.Uninitialized) {
            eventPublisher.value = eventFactory.createNavigateToReaderSetupScreenEvent()
        } else {
            viewState.update { vs ->
                stateFactory.updateStateWithTapToPayState(vs, TapToPayUIState.Loading)
            }

            viewModelScope.launch {
                // Must finish before collection starts, because collectPaymentMethod returns at
                // once while tapToPayPaymentIntent is null.
                createInvoiceForCardReader(true)
                localReaderPaymentJob = launch { collectPaymentMethod(isTapToPay = true) }
            }
            trackEvent("mobile payments tap to pay initiate transaction tapped")
        }
    }

    /**
     * Uses postValue, so the event is delivered on the main thread even if this is called from
     * elsewhere.
     */
    fun onHowDoesItWorkClicked() {
        eventPublisher.postValue(eventFactory.navigateToTapToPayLearnMore())
        trackEvent("mobile payments tap to pay how does it work tapped")
    }

    /**
     * Leaves the reader connected while its state is Updating, so an update being installed is not
     * cut off.
     */
    private suspend fun disconnectCardReader() {
        if (!stripeTerminalWrapper.isConnectedToCardReader()) return
        if (viewState.value.chargeCardState == ChargeCardUIState.Updating) return

        // Any failure from disconnectReaders is caught here; on failure connectedCardReader keeps
        // its old value.
        val result = runCatching {
            stripeTerminalWrapper.disconnectReaders()
        }

        if (result.isSuccess) {
            // Cleared only on success, so getCardReader afterwards shows SelectReader.
            paymentRepo.connectedCardReader = null
        }
    }

    /**
     * Runs discovery and connection in a separate job and returns without waiting for it. The
     * connection result reaches the UI through the terminal listener callbacks, not through this
     * method.
     */
    private suspend fun discoverLocalReaderAndConnect() {

        // If we're already connected, we don't need to do anything
        if (stripeTerminalWrapper.isConnected()) return

        localReaderConnectionJob = viewModelScope.launch {
            try {
                // The business's reader location id wins. Otherwise the current location's Stripe
                // uid is used, or an empty string when both are null.
                val locationId = paymentRepo.paymentData?.sendFromBusiness
                    ?.stripeLocationIdForReader ?: paymentRepo.currentLocationStripeUid.orEmpty()

                // No reader found ends the job quietly with no state change.
                val localReader: Reader = stripeTerminalWrapper.discoverLocalReader() ?: return@launch

                stripeTerminalWrapper.connectLocalReader(
                    reader = localReader,
                    stripeLocationId = locationId
                )
            } catch (e: Exception) {
                // Errors are only logged; the Tap to Pay state is left as it was.
                dataDogWrapper.logError(
                    message = "Tap to Pay: error connecting to local reader",
                    ex = e,
                    attributes = mapOf("product" to "payments")
                )
            }
        }
    }

    /**
     * Keeps the editable request text in view state; onRequestClicked reads it from there.
     */
    fun onRequestMessageChange(message: String) {
        viewState.update { stateFactory.updateStateWithRequestMessage(it, message) }
    }

    /**
     * Sends a payment request: shows progress, snapshots the message and contact, stores the
     * message, then creates the invoice and navigates to success or to the request error screen.
     */
    fun onRequestClicked() {

        // Show a progress bar
        viewState.update { stateFactory.updateStateWithProcessing(it, true) }

        // Copy the selected contact at the time the button is pressed
        val requestMessage = viewState.value.requestMessage
        // Copied before the network call so the success screen shows the contact as it was when
        // the button was pressed.
        val selectedContact = paymentRepo.paymentData?.selectedContactEntity?.copy()

        // Persist the request message
        paymentRepo.setPaymentMessage(requestMessage)

        viewModelScope.launch {
            // The name comes from mPaymentRequestEntity, not from paymentData, and a null or blank
            // name stops here with a snackbar.
            val requestName =
                paymentRepo.mPaymentRequestEntity?.selectedContactEntity?.fullName

            if (requestName.isNullOrBlank()) {
                // If no name was entered, show a snack bar
                eventPublisher.postValue(
                    eventFactory.createShowErrorSnackbarEvent(
                        message = resourcesProvider.getString(R.string.name_required)
                    )
                )
                return@launch
            }

            try {
                paymentRepo.createInvoice(customerName = requestName)
                eventPublisher.postValue(
                    eventFactory.navigateToApprovedEvent(
                        PaymentSuccessFailureType.SEND_REQUEST_SUCCESS, selectedContact
                    )
                )
                trackEvent("mobile payment transaction success", "request")
            } catch (e: Exception) {
                eventPublisher.postValue(eventFactory.navigateToRequestErrorEvent())
                trackEvent("mobile payment transaction error")
            }
            // Runs after either the success or the failure branch of the try.
            viewState.update { stateFactory.updateStateWithProcessing(it, false) }
        }
    }

    /**
     * Stores the entered card in the repository, then calls createInvoiceThenProcessCard, passing
     * the save-on-file checkbox from view state. Any non-Success result goes to the manual entry
     * error screen.
     */
    fun onAuthorizeManualEntryClicked(cardParams: CardParams?) {

        // Show a progress bar
        viewState.update { stateFactory.updateStateWithProcessing(it, true) }

        paymentRepo.mManualEntryCard = cardParams

        viewModelScope.launch {

            val result =
                paymentRepo.createInvoiceThenProcessCard(shouldSaveCardOnFile = viewState.value.isSaveCardOnFileChecked)

            if (result is NetworkResult.Success) {
                // Copy the selected contact once the payment has gone through
                val selectedContact = paymentRepo.paymentData?.selectedContactEntity?.copy()

                // Called only after success, and before navigating to the success screen.
                paymentRepo.disableIncompleteInvoices()

                eventPublisher.postValue(
                    eventFactory.navigateToApprovedEvent(
                        PaymentSuccessFailureType.MANUAL_ENTRY_SUCCESS, selectedContact
                    )
                )
                trackEvent("mobile payment transaction success", "manual entry")
            } else {
                updateStateFromStripe(PaymentRepo.ChargeCardState.ERROR_WITH_MANUAL_ENTRY)
            }
            viewState.update { stateFactory.updateStateWithProcessing(it, false) }
        }
    }

    /**
     * The checkbox value is read later by onAuthorizeManualEntryClicked when it charges the card.
     */
    fun onSaveCardOnFileChecked(isChecked: Boolean) {
        viewState.update { stateFactory.updateStateWithCheckedSaveCardOnFile(it, isChecked) }
    }

    /**
     * Charges the stored card: needs both a card in view state and its id, otherwise it returns
     * before any progress is shown.
     */
    fun onAuthorizeCardOnFileClicked() {
        // Get card on file from view state
        val cardOnFile = viewState.value.cardOnFile ?: return
        val cardId = cardOnFile.id ?: return

        // Set before the name check, so it stays true even if the name check below stops the
        // charge.
        paymentRepo.cardOnFileAccepted = true

        // Show a progress bar
        viewState.update { stateFactory.updateStateWithProcessing(it, true) }

        viewModelScope.launch {
            var selectedContact: ContactEntity? = null
            val requestName =
                paymentRepo.mPaymentRequestEntity?.selectedContactEntity?.fullName

            if (requestName.isNullOrBlank()) {
                // If no name was entered, show a snack bar
                eventPublisher.postValue(
                    eventFactory.createShowErrorSnackbarEvent(
                        message = resourcesProvider.getString(R.string.name_required)
                    )
                )
                return@launch
            }

            // The card id is sent as the payment method id, and the contact's full name as the
            // customer name.
            val result = paymentRepo.createInvoiceThenProcessCardOnFile(
                paymentMethodId = cardId,
                customerName = requestName
            )

            // A success result takes the same success screen type as manual entry; any other
            // result shows the manual entry error.
            if (result is NetworkResult.Success) {
                selectedContact = paymentRepo.paymentData?.selectedContactEntity?.copy()

                paymentRepo.disableIncompleteInvoices()

                eventPublisher.postValue(
                    eventFactory.navigateToApprovedEvent(
                        PaymentSuccessFailureType.MANUAL_ENTRY_SUCCESS, selectedContact
                    )
                )
                trackEvent("mobile payment transaction success", "card on file")
            } else {
                updateStateFromStripe(PaymentRepo.ChargeCardState.ERROR_WITH_MANUAL_ENTRY)
            }

            viewState.update { stateFactory.updateStateWithProcessing(it, false) }
        }
    }

    /**
     * Turns the save-on-file checkbox on, then scrolls to the manual entry page (page 0 if it is
     * not in availableScreens) so a new card can be entered and saved.
     */
    fun onAddCardOnFileClicked() {
        viewState.update { stateFactory.updateStateWithCheckedSaveCardOnFile(it, true) }
        viewModelScope.launch {
            val manualEntryCardIndex = PaymentCollectionScreens.get(
                PaymentCollectionScreens.MANUAL_ENTRY,
                viewState.value.availableScreens
            ) ?: 0
            viewState.value.pagerState.scrollToPage(manualEntryCardIndex)
        }
    }

    /**
     * Points both listeners' state callbacks at updateStateAndMessageFromStripe, and the payment
     * status callback at updateUiStateFromStripe. It also handles connection changes and reader
     * update events. initTerminal is called last, after all callbacks are in place.
     */
    fun setUpStripeCardReader() {
        stripeBluetoothReaderListener.updateChargingCardState = ::updateStateAndMessageFromStripe
        stripeTerminalListener.updateChargingCardState = ::updateStateAndMessageFromStripe

        stripeTerminalListener.onPaymentStatusChange = ::updateUiStateFromStripe
        // CONNECTED goes through getCardReader, which may show an update or start a collection.
        // Any other status shows WaitingForReader.
        stripeTerminalListener.onConnectionStatusChange = { status ->
            when (status) {
                ConnectionStatus.CONNECTED -> {
                    getCardReader()
                }
                else -> {
                    updateStateFromStripe(PaymentRepo.ChargeCardState.WAITING_FOR_READER)
                }
            }
        }
        // After an update download, the reader state is refreshed; only an update that finished
        // without an exception also starts invoice creation for the reader.
        stripeBluetoothReaderListener.finishUpdateDownload = { e ->
            getCardReader()
            if (e == null) {
                // The update finished without an error
                viewModelScope.launch { createInvoiceForCardReader() }
            }
        }
        // Progress starts at 0 when a download begins and follows the listener's integer progress
        // after that.
        stripeBluetoothReaderListener.startUpdateDownload = {
            viewState.update { state -> stateFactory.updateStateWithCardReaderUpdateProgress(state, 0) }
        }
        stripeBluetoothReaderListener.updateReaderDownloadProgress = { progress: Int ->
            viewState.update { state ->
                stateFactory.updateStateWithCardReaderUpdateProgress(state, progress)
            }
        }

        stripeTerminalWrapper.initTerminal()
    }

    /**
     * NFC presence comes from the package manager. Tap to Pay is marked Uninitialized when the
     * device lacks NFC or the terminal reports no local payment support.
     */
    private fun setupTapToPay() {
        val supportsNfc = packageManager.hasSystemFeature(PackageManager.FEATURE_NFC)
        setupTapToPay(hasNfc = supportsNfc)
        viewModelScope.launch {
            if (!supportsNfc || !stripeTerminalWrapper.supportsLocalPayment()) {
                viewState.update { stateFactory.updateStateWithTapToPayState(it, TapToPayUIState.Uninitialized) }
            }
        }
    }

    /**
     * Maps the terminal's payment status onto the repository's charge state. READY and
     * WAITING_FOR_INPUT both become WAITING_FOR_CARD, NOT_READY becomes WAITING_FOR_READER, and
     * PROCESSING becomes PROCESSING.
     */
    private fun updateUiStateFromStripe(state: PaymentStatus) {
        val chargeCardOrRequestState = when (state) {
            PaymentStatus.NOT_READY -> {
                PaymentRepo.ChargeCardState.WAITING_FOR_READER
            }
            PaymentStatus.READY -> {
                PaymentRepo.ChargeCardState.WAITING_FOR_CARD
            }
            PaymentStatus.WAITING_FOR_INPUT -> {
                PaymentRepo.ChargeCardState.WAITING_FOR_CARD
            }
            PaymentStatus.PROCESSING -> {
                PaymentRepo.ChargeCardState.PROCESSING
            }
        }
        updateStateFromStripe(chargeCardOrRequestState)
    }

    /**
     * Central handler for charge outcomes. Each state updates the reader UI, the Tap to Pay UI or
     * both, publishes navigation and tracks analytics. Whether an outcome counts as Tap to Pay
     * depends on the current local reader connection, not on which flow started it.
     */
    private fun updateStateFromStripe(
        state: PaymentRepo.ChargeCardState,
        message: String? = null,
        errorCode: String? = null
    ) {
        val isTapToPay = stripeTerminalWrapper.isConnectedToLocalReader()
        when (state) {
            // A non-null message shows the reader's message instead of the plain waiting state.
            PaymentRepo.ChargeCardState.WAITING_FOR_READER -> {
                viewState.update {
                    stateFactory.updateStateWithChargingCardState(
                        viewState = it,
                        uiChargeCardState = if (message != null)
                            ChargeCardUIState.ReaderMessage else ChargeCardUIState.WaitingForReader,
                        readerMessage = message
                    )
                }
                if (isTapToPay) {
                    viewState.update { stateFactory.updateStateWithTapToPayState(it, TapToPayUIState.Connecting) }
                }
            }
            // selectReaderText -1 is passed along with the ready-for-card texts.
            PaymentRepo.ChargeCardState.WAITING_FOR_CARD -> {
                viewState.update {
                    stateFactory.updateStateWithChargingCardState(
                        viewState = it,
                        uiChargeCardState = ChargeCardUIState.ReadyForCard,
                        totalLabelText = R.string.ready_for_card,
                        callToActionText = R.string.insert_tap_or_swipe,
                        selectReaderText = -1,
                        readerMessage = message
                    )
                }
                // A Declined Tap to Pay state is kept, so a decline stays on screen when the
                // terminal goes back to waiting.
                if (isTapToPay && viewState.value.tapToPayState != TapToPayUIState.Declined) {
                    viewState.update { stateFactory.updateStateWithTapToPayState(it, TapToPayUIState.ReadyForCard) }
                }
            }
            PaymentRepo.ChargeCardState.READER_MESSAGE -> {
                viewState.update {
                    stateFactory.updateStateWithChargingCardState(
                        viewState = it,
                        uiChargeCardState = ChargeCardUIState.ReaderMessage,
                        totalLabelText = R.string.remove_card,
                        callToActionText = R.string.empty_string,
                        readerMessage = message
                    )
                }
            }
            PaymentRepo.ChargeCardState.PROCESSING -> {
                viewState.update {
                    stateFactory.updateStateWithChargingCardState(
                        viewState = it,
                        uiChargeCardState = ChargeCardUIState.Authorizing,
                        totalLabelText = R.string.authorizing,
                        callToActionText = R.string.authorizing_description,
                        readerMessage = message
                    )
                }

                // The dialog event is given the whole viewState flow.
                if (isTapToPay) {
                    eventPublisher.postValue(eventFactory.showTapToPayProcessingDialog(viewState))

                    viewState.update { stateFactory.updateStateWithTapToPayState(it, TapToPayUIState.Authorizing) }
                }
            }
            // Approved: the Tap to Pay reader is marked Approved and disconnected in the
            // background. Both modes then navigate with the MANUAL_ENTRY_SUCCESS result type.
            PaymentRepo.ChargeCardState.APPROVED -> {
                if (isTapToPay) {
                    viewState.update { stateFactory.updateStateWithTapToPayState(it, TapToPayUIState.Approved) }
                    viewModelScope.launch { stripeTerminalWrapper.disconnectLocalReader() }
                }

                // Makes copy of current Selected Contact
                val selectedContact = paymentRepo.paymentData?.selectedContactEntity?.copy()

                viewModelScope.launch {
                    eventPublisher.postValue(
                        eventFactory.navigateToApprovedEvent(
                            PaymentSuccessFailureType.MANUAL_ENTRY_SUCCESS, selectedContact
                        )
                    )
                    if (isTapToPay) {
                        trackEvent("mobile payment transaction success", "tap to pay")
                    } else {
                        trackEvent("mobile payment transaction success")
                    }
                }
            }
            // Tap to Pay shows the decline inside its own state with the error code. The external
            // reader navigates to a card-declined error screen instead.
            PaymentRepo.ChargeCardState.DECLINED -> {
                if (isTapToPay) {
                    viewState.update { stateFactory.updateStateWithTapToPayState(it, TapToPayUIState.Declined, errorCode) }
                    trackEvent("mobile payment transaction declined", "tap to pay")
                } else {
                    eventPublisher.postValue(
                        eventFactory.navigateToErrorEvent(
                            paymentError = PaymentError.CardDeclined,
                            errorCode = errorCode
                        )
                    )
                    trackEvent("mobile payment transaction declined")
                }
            }
            // Nothing happens unless a card-reader payment intent exists.
            PaymentRepo.ChargeCardState.ERROR_WITH_READER -> {
                if (cardReaderPaymentIntent != null) {
                    eventPublisher.postValue(
                        eventFactory.navigateToErrorEvent(PaymentError.ReaderError)
                    )
                    if (isTapToPay) {
                        trackEvent("mobile payment transaction error", "tap to pay")
                    } else {
                        trackEvent("mobile payment transaction error")
                    }
                }
            }
            PaymentRepo.ChargeCardState.ERROR_WITH_MANUAL_ENTRY -> {
                eventPublisher.postValue(
                    eventFactory.navigateToErrorEvent(PaymentError.ManualEntryError)
                )
                trackEvent("mobile payment transaction error")
            }
            // Passes the terminal's error code name and message to the error screen; no analytics
            // event is sent here.
            PaymentRepo.ChargeCardState.TERMINAL_EXCEPTION -> {
                eventPublisher.postValue(
                    eventFactory.navigateToErrorEvent(
                        paymentError = PaymentError.TerminalError,
                        errorCode = errorCode,
                        message = message
                    )
                )
            }
            else -> {}
        }
    }

    /**
     * Public entry for the listener callbacks; it never passes an error code.
     */
    fun updateStateAndMessageFromStripe(state: PaymentRepo.ChargeCardState, message: String? = null) {
        updateStateFromStripe(state, message, null)
    }

    /**
     * Falls back to "$0.00" when there is no payment data or no formatted total.
     */
    private fun setPaymentAmount() {
        viewModelScope.launch {
            val amount = paymentRepo.paymentData?.paymentAmountTotalCurrency ?: "\$0.00"
            viewState.update { stateFactory.updateStateWithAmount(it, amount) }
        }
    }

    /**
     * With no page recorded, picks the first matching screen, checked in this order: manual entry,
     * then send request, then Tap to Pay, then manual entry for non-US countries, else the card
     * reader. A recorded page is restored as it is.
     */
    private fun setInitialPaymentType() {
        val page = userSelectedScreenIndex
        if (page == null) {
            viewModelScope.launch {
                val screenToShow = when {
                    paymentRepo.manualCardEntryOrReaderState == PaymentRepo.CardReaderOrManual.MANUAL_CARD_ENTRY_SELECTED -> {
                        PaymentCollectionScreens.MANUAL_ENTRY
                    }
                    paymentRepo.getRequestOrChargeCardState() != PaymentRepo.ChargeCardOrRequestState.CHARGE_CARD -> {
                        PaymentCollectionScreens.SEND_REQUEST
                    }
                    // Uses the reader type saved in processCardReaderPayment's finally block, so a
                    // last payment made with Tap to Pay opens the Tap to Pay page.
                    paymentRepo.getPreviousCardPresentReaderType() == PaymentRepo.CardPresentReaderType.TAP_TO_PAY -> {
                        PaymentCollectionScreens.TAP_TO_PAY
                    }
                    // A null country is not equal to either value, so a null country also leads to
                    // manual entry.
                    paymentRepo.currentLocationCountry != "US" &&
                            paymentRepo.currentLocationCountry != "United States" -> {
                        PaymentCollectionScreens.MANUAL_ENTRY
                    }
                    else -> {
                        // Only the card-reader choice creates an invoice here, and it does so
                        // before the pager is scrolled.
                        createInvoiceForCardReader()
                        PaymentCollectionScreens.CHARGE_CARD
                    }
                }
                val initialItemIndex = PaymentCollectionScreens.get(
                    screenToShow,
                    viewState.value.availableScreens
                ) ?: 0
                viewState.value.pagerState.scrollToPage(initialItemIndex)
            }
        } else {
            viewModelScope.launch {
                viewState.value.pagerState.scrollToPage(page)
            }
        }
    }

    /**
     * Fills the request template with the contact's first name, the user's name and the business
     * location name, each empty when missing, and replaces the current message with it.
     */
    private fun setInitialRequestMessage() {
        viewModelScope.launch {

            val paymentData = paymentRepo.paymentData

            val contactName = paymentData?.selectedContactEntity?.firstName
                .orEmpty()
            val userName = currentUserRepo.getUserName()
            val businessName = paymentData?.sendFromBusiness?.locationName
                .orEmpty()

            val initialMessage = resourcesProvider.getString(
                R.string.hi_x_this_is_x_from_x_please_use_this_secure_link_to_complete_your_payment,
                listOf(contactName, userName, businessName)
            )

            viewState.update { stateFactory.updateStateWithRequestMessage(it, initialMessage) }
        }
    }

    /**
     * Shows the external reader's state and, when a reader is ready, starts a new
     * invoice-and-collect job. It returns early while the local reader is connected, so Tap to Pay
     * state is not overwritten.
     */
    private fun getCardReader() {
        if (stripeTerminalWrapper.isConnectedToLocalReader()) return

        val cardReader = paymentRepo.connectedCardReader
        if (cardReader == null) {
            viewState.update {
                stateFactory.updateStateWithChargingCardState(
                    viewState = it,
                    uiChargeCardState = ChargeCardUIState.SelectReader,
                    totalLabelText = R.string.select_card_reader,
                    callToActionText = R.string.card_reader_instructions,
                    selectReaderText = R.string.select_or_setup_card_reader
                )
            }
        } else {
            // A reader with an available update installs it and shows UpdateRequired instead of
            // starting a payment.
            cardReader.availableUpdate?.let {
                try {
                    stripeTerminalWrapper.installReaderUpdate()
                    viewState.update { state ->
                        stateFactory.updateStateWithUpdateRequiredState(
                            viewState = state,
                            cardReader = cardReader
                        )
                    }
                } catch (e: Exception) {
                    // A failure to start the update is logged as a warning and the state is left
                    // unchanged.
                    dataDogWrapper.logWarning("Error updating the card reader: ${e.message}", e)
                }

            } ?: run {
                viewModelScope.launch {
                    viewState.update {
                        stateFactory.updateStateWithReadyForCardState(
                            viewState = it,
                            cardReader = cardReader
                        )
                    }

                    // Cancels any earlier collection so only one job waits on the reader.
                    cancelCardReaderPaymentJob()
                    cardReaderPaymentJob = launch {
                        createInvoiceForCardReader()
                        collectPaymentMethod()
                    }
                }
            }
        }
    }

    /**
     * Loads the card on file. On success it stores the customer's full name and the card; on error
     * it only logs. Any other result is ignored.
     */
    fun getCardOnFile() {
        viewModelScope.launch {
            val result = paymentRepo.getCardOnFile()
            when (result) {
                is NetworkResult.Success -> {
                    viewState.update {
                        it.copy(name = paymentRepo.getFullName())
                    }
                    viewState.update { stateFactory.updateStateWithCardOnFile(it, result.data) }
                }
                is NetworkResult.Error -> {
                    dataDogWrapper.logError(
                        message = "getCardOnFile: ERROR",
                        ex = result.exception,
                        attributes = mapOf(
                            "product" to "payments",
                        )
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Creates a card-present invoice and fetches its payment intent for the given mode. It returns
     * early when that mode already has an intent, so repeated calls reuse the first one. A missing
     * customer name shows a snackbar and stops.
     */
    suspend fun createInvoiceForCardReader(isTapToPay: Boolean = false) {
        if (!isTapToPay && cardReaderPaymentIntent != null) return
        if (isTapToPay && tapToPayPaymentIntent != null) return

        val smsName = paymentRepo.mPaymentRequestEntity?.selectedContactEntity?.fullName

        if (smsName.isNullOrBlank()) {
            // If no name was entered, show a snack bar
            eventPublisher.postValue(
                eventFactory.createShowErrorSnackbarEvent(
                    message = resourcesProvider.getString(R.string.name_required)
                )
            )
            return
        }

        try {
            paymentRepo.createInvoice(customerName = smsName,
                paymentMethodType = PaymentMethodType.CARD_PRESENT,
                isTapToPay = isTapToPay
            )
            // Runs only after createInvoice returns without throwing; exceptions from either call
            // go to handleCreateInvoiceException.
            fetchPaymentIntentForCardReader(isTapToPay)
        } catch (e: Exception) {
            handleCreateInvoiceException(e, isTapToPay)
        }
    }

    /**
     * Reader mode tracks a failure event tagged with the create_invoice step and passes
     * ERROR_WITH_READER to updateStateFromStripe. Tap to Pay mode only sets its state to Error.
     */
    private fun handleCreateInvoiceException(
        ex: Exception,
        isTapToPay: Boolean
    ) {
        if (!isTapToPay) {
            val isFromReader = isAcceptedException(ex)
            val transactionName = if (isFromReader) failureFromReader else failure
            dataDogWrapper.trackEvent(
                transactionName,
                attributes = mapOf(
                    exceptionKey to ex,
                    errorCodeKey to (ex as? TerminalException)?.errorCode,
                    stepKey to stepCreateInvoice
                )
            )
            updateStateFromStripe(PaymentRepo.ChargeCardState.ERROR_WITH_READER, null, null)
        } else {
            viewState.update { stateFactory.updateStateWithTapToPayState(it, TapToPayUIState.Error) }
        }
    }

    /**
     * Splits failures into two analytics names. For example a TerminalException with CARD_REMOVED
     * gives true (failureFromReader), while an IllegalStateException with a null message gives
     * false (failure).
     */
    private fun isAcceptedException(ex: Exception): Boolean {
        val isReaderException = when {
            ex is TerminalException -> when (ex.errorCode) {
                TerminalException.TerminalErrorCode.DECLINED_BY_STRIPE_API,
                TerminalException.TerminalErrorCode.DECLINED_BY_READER,
                TerminalException.TerminalErrorCode.CARD_SWIPE_NOT_AVAILABLE,
                TerminalException.TerminalErrorCode.CARD_INSERT_NOT_READ,
                TerminalException.TerminalErrorCode.CARD_SWIPE_NOT_READ,
                TerminalException.TerminalErrorCode.CARD_READ_TIMED_OUT,
                TerminalException.TerminalErrorCode.STRIPE_API_CONNECTION_ERROR,
                TerminalException.TerminalErrorCode.CARD_REMOVED,
                TerminalException.TerminalErrorCode.SESSION_EXPIRED,
                TerminalException.TerminalErrorCode.CANCELED -> {
                    true
                }
                else -> {
                    false
                }
            }
            else -> false
        }

        // CancellationException also covers Kotlin coroutine cancellation, because Kotlin's
        // CancellationException is an alias of this class on the JVM.
        val isCancellationException = ex is CancellationException
        val isUnknownHostException = ex is UnknownHostException
        // Matches the standard coroutine cancellation message by text, for a wrapped exception
        // that is not a CancellationException itself.
        val isStandAloneCoroutineException = ex.message?.contains(
            "StandaloneCoroutine was cancelled"
        ) == true

        return isReaderException || isCancellationException || isUnknownHostException ||
                isStandAloneCoroutineException
    }

    /**
     * Fetches the intent for the repository's client secret and caches it for the given mode. A
     * null secret is logged and leaves the cache empty, so collectPaymentMethod returns at once
     * later.
     */
    private suspend fun fetchPaymentIntentForCardReader(isTapToPay: Boolean) {
        stripeTerminalWrapper.initTerminal()
        val clientSecret = paymentRepo.paymentIntentClientSecret ?: run {
            dataDogWrapper.logError(
                message = "fetchPaymentIntentForCardReader - paymentIntentClientSecret is null"
            )
            return
        }
        try {
            val paymentIntent = stripeTerminalWrapper.retrievePaymentIntent(clientSecret)
            if (isTapToPay) {
                tapToPayPaymentIntent = paymentIntent
            } else {
                cardReaderPaymentIntent = paymentIntent
            }
        } catch (e: Exception) {
            dataDogWrapper.logError(
                message = "Error retrieving payment intent ${if (isTapToPay) "for Tap to Pay" else "for card reader"}",
                ex = e,
                attributes = mapOf("product" to "payments")
            )
            if (!isTapToPay) {
                val isFromReader = isAcceptedException(e)
                val transactionName = if (isFromReader) failureFromReader else failure
                dataDogWrapper.trackEvent(
                    transactionName,
                    attributes = mapOf(
                        exceptionKey to e,
                        errorCodeKey to (e as? TerminalException)?.errorCode,
                        stepKey to stepFetchPaymentIntent
                    )
                )
            }
        }
    }

    /**
     * Processes a collected intent. Success marks the invoice complete, disables incomplete
     * invoices and reports APPROVED. A TerminalException is reported as DECLINED or a reader
     * error, and the reader type used is always saved at the end.
     */
    private suspend fun processCardReaderPayment(
        paymentIntent: PaymentIntent,
        isTapToPay: Boolean
    ) {
        // Read before processing, so the finally block and the pause still see the mode even if
        // processing drops the local connection.
        val connectedToLocalReader = stripeTerminalWrapper.isConnectedToLocalReader()
        // Stops collectPaymentMethod from processing another intent until onResume sets this back
        // to true.
        canProcess = false
        try {
            // The processed intent replaces the cached reader intent in both modes.
            cardReaderPaymentIntent = stripeTerminalWrapper.processPayment(paymentIntent)
            if (!isTapToPay) {
                dataDogWrapper.trackEvent("charge_card_via_reader_success")
            }
            paymentIntent.clientSecret?.let {
                paymentRepo.markInvoiceAsCompleteWithSecret(it)
            }
            paymentRepo.disableIncompleteInvoices()
            updateStateFromStripe(PaymentRepo.ChargeCardState.APPROVED)
        } catch (e: TerminalException) {
            paymentIntent.clientSecret?.let {
                paymentRepo.markInvoiceAsCompleteWithSecret(it)
            }

            if (connectedToLocalReader) {
                // Brief pause for Tap to Pay before reporting the result
                delay(100)
            }

            // An intent sent back to REQUIRES_PAYMENT_METHOD counts as a decline; every other
            // terminal failure counts as a reader error.
            val declinedByStripeApi = e.paymentIntent?.status == PaymentIntentStatus.REQUIRES_PAYMENT_METHOD
            if (declinedByStripeApi) {
                updateStateFromStripe(
                    state = PaymentRepo.ChargeCardState.DECLINED,
                    message = e.errorMessage,
                    errorCode = e.errorCode.name
                )
            } else {
                updateStateFromStripe(
                    state = PaymentRepo.ChargeCardState.ERROR_WITH_READER,
                    message = e.errorMessage,
                    errorCode = e.errorCode.name
                )
            }
            if (!isTapToPay) {
                val isFromReader = isAcceptedException(e)
                val transactionName = if (isFromReader) failureFromReader else failure
                dataDogWrapper.trackEvent(
                    transactionName,
                    attributes = mapOf(
                        exceptionKey to e,
                        errorCodeKey to e.errorCode,
                        stepKey to stepProcessPayment
                    )
                )
            }
        } finally {
            // The saved type is what setInitialPaymentType reads to open the Tap to Pay page on a
            // later visit.
            if (connectedToLocalReader) {
                paymentRepo.savePreviousCardPresentReaderType(PaymentRepo.CardPresentReaderType.TAP_TO_PAY)
            } else {
                paymentRepo.savePreviousCardPresentReaderType(PaymentRepo.CardPresentReaderType.CARD_READER)
            }
        }
    }

    /**
     * Waits for a card on the cached intent for the given mode, then processes it only while
     * canProcess is true. A missing intent returns at once, and a collection that gives back null
     * does nothing.
     */
    internal suspend fun collectPaymentMethod(isTapToPay: Boolean = false) {
        val paymentIntent = (if (isTapToPay) {
            tapToPayPaymentIntent
        } else {
            cardReaderPaymentIntent
        }) ?: return
        try {
            val processedPaymentIntent = stripeTerminalWrapper.collectPaymentMethod(paymentIntent)
            if (processedPaymentIntent != null && canProcess) {
                processCardReaderPayment(processedPaymentIntent, isTapToPay)
            }
        } catch (e: TerminalException) {
            if (!isTapToPay) {
                val isFromReader = isAcceptedException(e)
                val transactionName = if (isFromReader) failureFromReader else failure
                dataDogWrapper.trackEvent(
                    transactionName,
                    attributes = mapOf(
                        exceptionKey to e,
                        errorCodeKey to e.errorCode,
                        stepKey to stepCollectPayment
                    )
                )
            }
            // Declines go to DECLINED with the terminal's message. CANCELED cancels both
            // collection jobs and goes back to ready-for-card. Any other code is logged and sent
            // to the terminal error screen.
            when (e.errorCode) {
                TerminalException.TerminalErrorCode.DECLINED_BY_STRIPE_API,
                TerminalException.TerminalErrorCode.DECLINED_BY_READER -> {
                    updateStateFromStripe(PaymentRepo.ChargeCardState.DECLINED, e.errorMessage)
                }
                // updateStateFromStripe does not suspend, so it still runs even though the job
                // running this code was just cancelled.
                TerminalException.TerminalErrorCode.CANCELED -> {
                    cancelLocalReaderPaymentJob()
                    cancelCardReaderPaymentJob()
                    updateStateFromStripe(PaymentRepo.ChargeCardState.WAITING_FOR_CARD)
                }
                else -> {
                    dataDogWrapper.logWarning(
                        message = "Error collecting payment method",
                        ex = e,
                        attributes = mapOf("product" to "payments")
                    )
                    updateStateFromStripe(
                        state = PaymentRepo.ChargeCardState.TERMINAL_EXCEPTION,
                        message = e.errorMessage,
                        errorCode = e.errorCode.name
                    )
                }
            }
        }
    }

    /**
     * Only active jobs are cancelled; the reference is kept afterwards, and a later launch
     * replaces it.
     */
    private fun cancelCardReaderPaymentJob() {
        cardReaderPaymentJob?.let {
            if (it.isActive) it.cancel()
        }
    }

    private fun cancelLocalReaderPaymentJob() {
        localReaderPaymentJob?.let {
            if (it.isActive) it.cancel()
        }
    }

    /**
     * Shows the modal only when local payment is supported and the stored flag is not true. For
     * example: eligible true and flag null gives true, while a flag of true gives false either
     * way.
     */
    suspend fun canShowTapToPayModal(): Boolean {
        val tapToPayEligible = stripeTerminalWrapper.supportsLocalPayment()
        val hasShownTapToPay = dataStoreWrapper.getBoolean(DataStoreWrapper.HAS_SHOWN_TAP_TO_PAY_MODAL)
        val canShowTapToPay = !(hasShownTapToPay == true || tapToPayEligible == false)
        return canShowTapToPay
    }

    fun onSelectAReaderClicked() {
        eventPublisher.value = eventFactory.createSelectReaderClickedEvent()
    }

    /**
     * Sends the event from a coroutine so the location uid can be looked up first. The
     * repository's uid is used when set, otherwise the location manager's. A type selects the
     * typed tracking call.
     */
    internal fun trackEvent(eventName: String, type: String? = null) {
        viewModelScope.launch {
            val locationUid = paymentRepo.currentLocationUid ?: locationManager.getCurrentLocationUid()
            if (type == null) {
                amplitudeWrapper.trackEvent(eventName, locationUid)
            } else {
                amplitudeWrapper.trackEventWithType(eventName, type, locationUid)
            }
        }
    }

    /**
     * Removes every callback assigned in setUpStripeCardReader, so the listeners stop calling into
     * this ViewModel after it is cleared.
     */
    override fun onCleared() {
        super.onCleared()

        stripeBluetoothReaderListener.updateChargingCardState = null
        stripeTerminalListener.updateChargingCardState = null
        stripeTerminalListener.onPaymentStatusChange = null
        stripeTerminalListener.onConnectionStatusChange = null
        stripeBluetoothReaderListener.finishUpdateDownload = null
        stripeBluetoothReaderListener.startUpdateDownload = null
        stripeBluetoothReaderListener.updateReaderDownloadProgress = null
    }
}

/**
 * True for exactly five states: SelectReader, ReadyForCard, UpdateRequired, Updating and TryAgain.
 * Any other state, for example Authorizing, gives false.
 */
fun showBottomElements(state: ChargeCardUIState): Boolean {
    return state == ChargeCardUIState.SelectReader ||
            state == ChargeCardUIState.ReadyForCard ||
            state == ChargeCardUIState.UpdateRequired ||
            state == ChargeCardUIState.Updating ||
            state == ChargeCardUIState.TryAgain
}
