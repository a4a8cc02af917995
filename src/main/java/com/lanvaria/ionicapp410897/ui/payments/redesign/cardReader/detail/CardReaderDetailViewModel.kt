/*
 * Drives the card reader detail screen. It loads the connected reader from the payment repo into a
 * state flow and turns reader-update callbacks from the Bluetooth listener into progress and
 * button changes. It also turns back, update and disconnect actions into one-shot fragment events.
 * Every state change goes through the factory, which copies the prior state, and every event goes
 * through eventPublisher for the fragment to run. The listener callbacks are assigned in init, so
 * only update callbacks that arrive after construction reach this screen.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ResourcesProvider
import com.lanvaria.ionicapp410897.stripeUtils.StripeBluetoothReaderListener
import com.lanvaria.ionicapp410897.stripeUtils.StripeTerminalWrapper
import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo
import com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.list.StripeReader
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.models.TerminalException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class CardReaderDetailViewModel @Inject constructor(
    private val paymentRepo: PaymentRepo,
    private val stripeTerminalWrapper: StripeTerminalWrapper,
    private val stripeBluetoothReaderListener: StripeBluetoothReaderListener,
    private val stateFactory: CardReaderDetailViewStateFactory,
    private val eventFactory: CardReaderDetailEventFactory,
    private val resourcesProvider: ResourcesProvider
) : ViewModel() {

    /**
     * Terminal callbacks post here with postValue, which may be called from any thread; assigning
     * value directly must happen on the main thread.
     */
    private val eventPublisher: MutableLiveData<FragmentUIEvent<CardReaderDetailFragment>?> = MutableLiveData()
    val eventObservable: LiveData<FragmentUIEvent<CardReaderDetailFragment>?> = eventPublisher

    /**
     * Mutable source of truth; each change is an atomic update that replaces it with a
     * factory-made copy.
     */
    private val viewState = MutableStateFlow(CardReaderDetailViewState())
    val observableState: StateFlow<CardReaderDetailViewState>

    /**
     * WhileSubscribed(5000) keeps the upstream alive for five seconds after the last collector
     * leaves, for example across a rotation. initialValue is read before the reader is loaded
     * below, so it is the default state.
     */
    init {
        // Initialize observable state flow
        observableState = viewState.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = viewState.value
        )

        // Get the connected reader from repo and immediately update screen
        paymentRepo.connectedCardReader?.let { connectedCardReader ->
            val connectedReader = StripeReader(connectedCardReader)
            // With a reader, the button is enabled only when its hasUpdate is true; with no
            // reader, both reader and button are cleared.
            viewState.update { priorViewState ->
                stateFactory.updateStateWithReader(priorViewState, connectedReader)
            }
        } ?: run {
            // No reader is connected
            viewState.update { priorViewState ->
                stateFactory.updateStateWithReader(priorViewState, null)
            }
        }

        // Marks the update as running at 0 percent and disables the button so a second install
        // cannot be started meanwhile; these are two separate updates.
        stripeBluetoothReaderListener.startUpdateDownload = {
            viewState.update { priorViewState ->
                stateFactory.updateStateWithUpdatingProgress(
                    previousState = priorViewState,
                    isUpdating = true,
                    updateProgress = 0
                )
            }
            viewState.update { priorViewState ->
                stateFactory.updateStateWithUpdateButtonEnabled(priorViewState, false)
            }
        }

        // Passes the listener's progress through unchanged as the percentage; the button is left
        // as the start callback set it.
        stripeBluetoothReaderListener.updateReaderDownloadProgress = { progress ->
            viewState.update { priorViewState ->
                stateFactory.updateStateWithUpdatingProgress(
                    previousState = priorViewState,
                    isUpdating = true,
                    updateProgress = progress
                )
            }
        }

        // A non-null exception means failure: the button is re-enabled for a retry, while
        // isUpdating and progress keep their last values. Null means success.
        stripeBluetoothReaderListener.finishUpdateDownload = { readerUpdateException ->
            readerUpdateException?.let {
                // Update failed
                viewState.update { priorViewState ->
                    stateFactory.updateStateWithUpdateButtonEnabled(
                        previousState = priorViewState,
                        isEnabled = true
                    )
                }
                // Unlike onUpdateClicked, this message is built from a literal string plus the
                // terminal's message rather than from a resource.
                eventPublisher.postValue(
                    eventFactory.createShowErrorEvent("Error updating the card reader: ${it.errorMessage}")
                )
            } ?: run {
                // Update succeeded
                viewState.update { priorViewState ->
                    stateFactory.updateStateWithUpdatingProgress(
                        previousState = priorViewState,
                        isUpdating = false,
                        updateProgress = 100
                    )
                }
                // Rebuilds the reader from the repo so enableUpdateButton follows its current
                // hasUpdate. If the repo has no reader, the button stays disabled from the start
                // callback.
                paymentRepo.connectedCardReader?.let { connectedCardReader ->
                    val connectedReader = StripeReader(connectedCardReader)
                    viewState.update { priorViewState ->
                        stateFactory.updateStateWithReader(priorViewState, connectedReader)
                    }
                }
            }
        }
    }

    fun onBackPressed() {
        // Assigned directly rather than posted, so this must be called on the main thread, as a
        // click handler is.
        eventPublisher.value = eventFactory.createNavigateBackEvent()
    }

    /**
     * Progress and the result arrive later through the listener callbacks set in init; this only
     * starts the install.
     */
    fun onUpdateClicked() {
        try {
            stripeTerminalWrapper.installReaderUpdate()
        } catch (exception: Exception) {
            eventPublisher.postValue(
                eventFactory.createShowErrorEvent(
                    resourcesProvider.getString(R.string.error_updating_the_card_reader_please_try_again_later)
                )
            )
        }
    }

    fun onDisconnectClicked() {
        stripeTerminalWrapper.disconnectReaders(object : Callback {
            override fun onSuccess() {
                // Clears the shared reader before leaving, so the repo no longer reports a
                // connected reader.
                paymentRepo.connectedCardReader = null
                eventPublisher.postValue(eventFactory.createNavigateBackEvent())
            }

            override fun onFailure(e: TerminalException) {
                // On failure the screen stays open and shows the terminal's message.
                eventPublisher.postValue(eventFactory.createShowErrorEvent(e.errorMessage))
            }
        })
    }
}
