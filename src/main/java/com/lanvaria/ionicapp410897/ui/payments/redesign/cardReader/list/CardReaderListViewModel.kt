/*
 * Drives the card reader list screen: it checks permissions and Stripe Terminal initialization
 * once, then either shows the reader already stored in PaymentRepo or starts Bluetooth discovery.
 * Discovered readers come back through the DiscoveryListener callback, are cached in readers, and
 * are mapped into the view state; every state change goes through stateFactory inside
 * viewState.update. Connecting works by serial number against that cache, so connectReader can
 * only act on a reader that discovery has already reported. Screen state is exposed as a
 * StateFlow, while one-off navigation goes out as LiveData events.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ResourcesProvider
import com.lanvaria.ionicapp410897.stripeUtils.StripeBluetoothReaderListener
import com.lanvaria.ionicapp410897.stripeUtils.StripeTerminalWrapper
import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.Cancelable
import com.stripe.stripeterminal.external.callable.DiscoveryListener
import com.stripe.stripeterminal.external.callable.ReaderCallback
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.external.models.TerminalException.TerminalErrorCode
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class CardReaderListViewModel
    @Inject
    constructor(
        private val paymentRepo: PaymentRepo,
        private val stripeBluetoothReaderListener: StripeBluetoothReaderListener,
        private val stripeTerminalWrapper: StripeTerminalWrapper,
        private val resourcesProvider: ResourcesProvider,
        private val stateFactory: CardReaderListViewStateFactory,
        private val eventFactory: CardReaderListEventFactory,
        private val dataDogWrapper: DataDogWrapper,
    ) : ViewModel(), DiscoveryListener {
        // Handle for the running discovery, null until discoverReaders first runs and replaced on
        // each later run; onPause uses it to stop discovery.
        private var discoveryCancelable: Cancelable? = null
        // Set before any checks, so start runs its body once per view model instance, even when
        // that first run ends in an error.
        private var hasStarted = false
        private val eventPublisher = MutableLiveData<FragmentUIEvent<CardReaderListFragment>>()
        // The same publisher object, upcast so observers cannot post values.
        val eventObservable = eventPublisher as LiveData<FragmentUIEvent<CardReaderListFragment>>
        private val viewState = MutableStateFlow(CardReaderListViewState())
        // WhileSubscribed(5000) keeps the shared flow running for 5 seconds after the last
        // collector leaves, so a short gap between collectors does not restart it.
        val observableState: StateFlow<CardReaderListViewState> =
            viewState.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), viewState.value)

        // The SDK Reader objects from the latest discovery update, kept because the connect call
        // needs a Reader rather than a serial number.
        private var readers: List<Reader> = emptyList<Reader>()

        fun start(
            hasLocationPermission: Boolean,
            hasBluetoothPermissions: Boolean,
        ) {
            if (hasStarted) {
                return
            }
            hasStarted = true

            // Returns an error or null, and runs before the permission check so its message takes
            // priority in the error text.
            val initError = stripeTerminalWrapper.initTerminal()

            // If any check fails, start ends in an error state without discovering. The init
            // error's message is preferred over the permissions text: for example, a failed init
            // with message m shows "<prefix> m", while a missing permission with a successful init
            // shows "<prefix> <permissions alert>".
            if (!hasLocationPermission || !hasBluetoothPermissions || initError != null) {
                val errorMessage =
                    initError?.message ?: resourcesProvider.getString(R.string.card_reader_permissions_alert)
                val errorMessageWithPrefix =
                    "${
                        resourcesProvider.getString(
                            R.string.card_reader_error_prefix,
                        )
                    } $errorMessage"
                viewState.update { stateFactory.updateStateWithError(it, isLoading = false, stripeError = errorMessageWithPrefix) }
                return
            }

            val connectedReader = paymentRepo.connectedCardReader
            val stripeReader = connectedReader?.let { StripeReader(it) }

            // stripeReader is null when nothing is connected, and readers is still empty on this
            // first run.
            viewState.update { stateFactory.updateStateWithReaderStatus(it, readers, stripeReader, StripeReaderStatus.CONNECTED) }
            viewState.update { stateFactory.updateStateWithPermissions(it, hasLocationPermission, hasBluetoothPermissions) }
            // An already connected reader skips discovery, so only the loading flag is cleared.
            if (connectedReader == null) {
                discoverReaders()
            } else {
                viewState.update { stateFactory.updateStateWithLoading(it, isLoading = false) }
            }
        }

        fun onPause() {
            // A finished discovery needs no cancel, and a null handle skips the cancel through the
            // safe call; the outcome of the cancel is ignored.
            if (discoveryCancelable?.isCompleted == true) {
                return
            }

            discoveryCancelable?.cancel(
                object : Callback {
                    override fun onSuccess() {
                    }

                    override fun onFailure(e: TerminalException) {
                    }
                },
            )
        }

        fun connectReader(serialNumber: String) {
            // The location id comes from the business's stripeLocationIdForReader, then the
            // current location's Stripe uid, then an empty string.
            val leuLocationId = paymentRepo.paymentData?.sendFromBusiness?.stripeLocationIdForReader
            val leuId = leuLocationId ?: (paymentRepo.currentLocationStripeUid ?: "")

            val config =
                ConnectionConfiguration.BluetoothConnectionConfiguration(
                    leuId,
                )

            // An unknown serial returns silently, leaving the state unchanged.
            val reader = readers.firstOrNull { it.serialNumber == serialNumber }
            // This should be impossible -- readers is populated by Stripe discovery
            if (reader == null) {
                return
            }

            // CONNECTING is shown before the asynchronous connect, and the result arrives later on
            // the ReaderCallback.
            viewState.update { stateFactory.updateStateWithReaderStatus(it, readers, StripeReader(reader), StripeReaderStatus.CONNECTING) }

            stripeTerminalWrapper.connectBluetoothReader(
                reader,
                config,
                stripeBluetoothReaderListener,
                object : ReaderCallback {
                    override fun onSuccess(reader: Reader) {
                        dataDogWrapper.trackEvent("connect_card_reader_success")
                        onConnectSuccess(reader)
                    }

                    override fun onFailure(e: TerminalException) {
                        val eventErrorProperties =
                            mapOf(
                                "terminal_exception_message" to e.message,
                                "terminal_exception_error_code" to e.errorCode.name,
                            )

                        // Five reader-side codes are tracked under a separate event name, and
                        // every failure then reaches onConnectFailure.
                        when (e.errorCode) {
                            TerminalErrorCode.ALREADY_CONNECTED_TO_READER,
                            TerminalErrorCode.BLUETOOTH_DISCONNECTED,
                            TerminalErrorCode.BLUETOOTH_ERROR,
                            TerminalErrorCode.READER_SOFTWARE_UPDATE_FAILED_BATTERY_LOW,
                            TerminalErrorCode.READER_BATTERY_CRITICALLY_LOW,
                            -> dataDogWrapper.trackEvent(
                                name = "connect_card_reader_failure_from_reader",
                                attributes = eventErrorProperties,
                            )

                            else ->
                                dataDogWrapper.trackEvent(
                                    name = "connect_card_reader_failure",
                                    attributes = eventErrorProperties,
                                )
                        }

                        // Uses the Reader looked up in connectReader, because the failure callback
                        // does not supply one.
                        onConnectFailure(e, reader)
                    }
                },
            )
        }

        // Storing the reader in PaymentRepo makes a later start() find it and skip discovery;
        // exceptions are logged rather than thrown out of the SDK callback.
        fun onConnectSuccess(reader: Reader) {
            try {
                paymentRepo.connectedCardReader = reader
                viewState.update { stateFactory.updateStateWithReaderStatus(it, readers, StripeReader(reader), StripeReaderStatus.CONNECTED) }
            } catch (e: Exception) {
                dataDogWrapper.logError(
                    "Error updating successful bluetooth connection",
                    e,
                    mapOf("product" to "payments"),
                )
            }
        }

        fun onConnectFailure(e: TerminalException, reader: Reader) {
            try {
                // A null or blank errorMessage gives the generic failure text; otherwise
                // errorMessage is formatted into card_reader_error_to_connect.
                val errorMessage =
                    if (e.errorMessage.isNullOrBlank()) {
                        resourcesProvider.getString(R.string.failed_to_connect_reader)
                    } else {
                        resourcesProvider.getString(R.string.card_reader_error_to_connect, e.errorMessage)
                    }

                // ERROR_CONNECTING is the status that lets onConnectedReaderClicked retry the
                // connection.
                viewState.update { stateFactory.updateStateWithReaderStatus(it, readers, StripeReader(reader), StripeReaderStatus.ERROR_CONNECTING, stripeError = errorMessage) }
                dataDogWrapper.logWarning(
                    "connectReader error",
                    e,
                    mapOf(
                        "product" to "payments",
                        "error_code" to e.errorCode,
                    ),
                )
            } catch (exception: Exception) {
                dataDogWrapper.logError(
                    "Error updating failed bluetooth connection",
                    exception,
                    mapOf(
                        "product" to "payments",
                        "error_code" to e.errorCode,
                        "error_message" to e.message,
                    ),
                )
            }
        }

        // A CONNECTED reader navigates to the detail screen and an ERROR_CONNECTING reader retries
        // by serial number. Any other status, such as CONNECTING, is ignored, so a tap during a
        // connection does not start a second attempt.
        fun onConnectedReaderClicked(reader: StripeReader) {
            when (reader.status) {
                StripeReaderStatus.CONNECTED -> {
                    // Setting LiveData.value must happen on the main thread.
                    eventPublisher.value = eventFactory.createNavigateToCardReaderDetailEvent()
                }

                StripeReaderStatus.ERROR_CONNECTING -> {
                    connectReader(reader.serialNumber)
                }

                else -> {
                    // do nothing
                }
            }
        }

        private fun discoverReaders() {
            // Loading is shown before discovery starts. Readers are reported through
            // onUpdateDiscoveredReaders because this instance is passed as the listener.
            viewState.update { stateFactory.updateStateWithLoading(it, isLoading = true) }
            discoveryCancelable =
                stripeTerminalWrapper.discoverReaders(
                    this,
                    object : Callback {
                        override fun onFailure(e: TerminalException) {
                            val errorMessage =
                                when (e.errorCode) {
                                    TerminalErrorCode.CANCELED -> null
                                    TerminalErrorCode.CONNECTION_TOKEN_PROVIDER_ERROR -> resourcesProvider.getString(R.string.card_reader_location_error)
                                    else -> "${resourcesProvider.getString(R.string.card_reader_error_prefix)} ${e.message}"
                                }

                            viewState.update {
                                stateFactory.updateStateWithError(
                                    it,
                                    isLoading = false,
                                    stripeError = errorMessage,
                                )
                            }
                        }

                        // Nothing to do here, because the results arrive through the listener
                        // rather than this callback.
                        override fun onSuccess() {
                        }
                    },
                )
        }

        // Each update replaces the whole list. The cache is written before the state, so
        // connectReader searches the same readers the screen shows.
        override fun onUpdateDiscoveredReaders(readers: List<Reader>) {
            this.readers = readers
            viewState.update {
                stateFactory.updateStateWithReaders(
                    it,
                    readers.map { reader -> StripeReader(reader) },
                )
            }
        }

        // Discovery starts only when both flags in the just-updated state are true: for example,
        // if Bluetooth is already granted and location now comes back granted, discovery begins.
        fun onLocationPermissionResult(isGranted: Boolean) {
            viewState.update {
                stateFactory.updateStateWithPermissions(
                    it,
                    hasLocationPermission = isGranted,
                    hasBluetoothPermissions = it.hasBluetoothPermissions,
                )
            }
            if (isGranted && viewState.value.hasBluetoothPermissions) {
                discoverReaders()
            }
        }

        // This mirrors onLocationPermissionResult with the roles of the two flags swapped.
        fun onBluetoothPermissionsResult(isGranted: Boolean) {
            viewState.update {
                stateFactory.updateStateWithPermissions(
                    it,
                    hasLocationPermission = it.hasLocationPermission,
                    hasBluetoothPermissions = isGranted,
                )
            }
            if (isGranted && viewState.value.hasLocationPermission) {
                discoverReaders()
            }
        }
    }
