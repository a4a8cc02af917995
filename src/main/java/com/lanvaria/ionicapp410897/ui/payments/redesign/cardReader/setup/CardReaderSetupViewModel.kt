/*
 * Drives a card reader setup flow through location permission, Bluetooth permission and, on the
 * tap-to-pay path, terminal initialization before leaving. The fragment calls start with the
 * current permission state, then reports permission results and Next clicks. Each of these goes
 * through goToNextStep, which derives the next step from the two permission flags and the
 * isTapToPay flag held in the view state. Steps are published through a StateFlow, navigation
 * through LiveData events, and bottom sheet visibility through a channel. Calling start after a
 * permission callback would overwrite the flag that callback set.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.setup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lanvaria.ionicapp410897.stripeUtils.StripeTerminalWrapper
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CardReaderSetupViewModel @Inject constructor(
    private val stateFactory: CardReaderSetupViewStateFactory,
    private val eventFactory: CardReaderSetupEventFactory,
    private val stripeTerminalWrapper: StripeTerminalWrapper
) : ViewModel() {

    private val eventPublisher = MutableLiveData<FragmentUIEvent<CardReaderSetupFragment>>()
    val eventObservable: LiveData<FragmentUIEvent<CardReaderSetupFragment>>
        get() = eventPublisher

    /**
     * The public StateFlow keeps collecting this source for 5000 ms after its last subscriber
     * leaves.
     */
    private val viewState = MutableStateFlow(CardReaderSetupViewState())
    val observableState: StateFlow<CardReaderSetupViewState> = viewState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = viewState.value
    )

    /**
     * A default Channel is rendezvous, so each send suspends until a collector receives it; that
     * is why sends are launched in viewModelScope. True shows the sheet and false hides it.
     */
    private val showBottomSheetEvent = Channel<Boolean>()
    val showBottomSheetObserver: Flow<Boolean> = showBottomSheetEvent.receiveAsFlow()

    /**
     * Both flags start false, so the first derived step is LocationPermission until start or a
     * callback changes them.
     */
    private var hasLocationPermission: Boolean = false
    private var hasBluetoothPermissions: Boolean = false

    /**
     * Only the tap-to-pay path advances right away; otherwise the step stays at its default until
     * a callback or onNextClicked.
     */
    fun start(hasLocationPermission: Boolean, hasBluetoothPermissions: Boolean, isTapToPay: Boolean) {
        this.hasLocationPermission = hasLocationPermission
        this.hasBluetoothPermissions = hasBluetoothPermissions
        if (isTapToPay) {
            viewState.update {
                stateFactory.updateStateWithIsTapToPay(it, true)
            }
            goToNextStep()
        }
    }

    /**
     * A denial leaves the step unchanged and asks the fragment to show the bottom sheet.
     */
    fun onLocationPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            hasLocationPermission = true
            goToNextStep()
        } else {
            viewModelScope.launch {
                showBottomSheetEvent.send(true)
            }
        }
    }

    /**
     * A denial does nothing here, so the step stays on BluetoothPermission.
     */
    fun onBluetoothPermissionsResult(isGranted: Boolean) {
        if (isGranted) {
            hasBluetoothPermissions = true
            goToNextStep()
        }
    }

    fun onNextClicked() {
        goToNextStep()
    }

    private fun goToNextStep() {
        val nextStep = getNextStep()
        // With both permissions granted and tap-to-pay set, the state shows InitializingTapToPay
        // before initTerminal runs. It then either navigates back or switches to Unsupported,
        // depending on supportsLocalPayment.
        if (nextStep == SetupStep.InitializingTapToPay) {
            viewState.update {
                stateFactory.updateStateWithStep(it, nextStep)
            }
            stripeTerminalWrapper.initTerminal()
            if (stripeTerminalWrapper.supportsLocalPayment()) {
                eventPublisher.value = eventFactory.createNavigateBackEvent()
            } else {
                viewState.update {
                    stateFactory.updateStateWithStep(it, SetupStep.Unsupported)
                }
            }
        } else if (nextStep == SetupStep.Exit){
            eventPublisher.value = eventFactory.createNavigateReaderList()
        } else {
            viewState.update {
                stateFactory.updateStateWithStep(it, nextStep)
            }
        }
    }

    /**
     * The when checks run in priority order. For example, with location granted, Bluetooth not
     * granted and tap-to-pay set, the result is BluetoothPermission.
     */
    private fun getNextStep(): SetupStep {
        val currentStep = viewState.value.step
        val isTapToPay = viewState.value.isTapToPay
        val nextStep = when {
            !hasLocationPermission -> SetupStep.LocationPermission
            !hasBluetoothPermissions -> SetupStep.BluetoothPermission
            isTapToPay -> SetupStep.InitializingTapToPay
            else -> SetupStep.Exit
        }

        // Hide the bottom sheet whenever the step changes
        if (currentStep != nextStep) {
            // The comparison uses the step before goToNextStep updates it, so moving to Exit also
            // sends a hide.
            viewModelScope.launch {
                showBottomSheetEvent.send(false)
            }
        }

        return nextStep
    }

}
