/*
 * Drives the enable-microphone step: a mic-access click publishes an audio-permission request
 * event, and navigateToNext fetches the user's softphone devices and then publishes one of four
 * navigation events. The fragment observes eventObservable and runs each event it receives.
 * hasBluetoothPermission is read only after the fetch returns, so the fragment must set it before
 * that point.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.enableMic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvaria.ionicapp410897.data.phones.PhonesRepo
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class FtuxPhonesEnableMicViewModel @Inject constructor(
    private val eventFactory: FtuxPhonesEnableMicEventFactory,
    private val phonesRepo: PhonesRepo
) : ViewModel() {
    private val eventPublisher = MutableLiveData<FragmentUIEvent<FtuxPhonesEnableMicFragment>>()
    val eventObservable: LiveData<FragmentUIEvent<FtuxPhonesEnableMicFragment>> = eventPublisher

    /**
     * Defaults to false, so unless the fragment sets it, the next step is always the Bluetooth
     * screen.
     */
    var hasBluetoothPermission: Boolean = false

    fun onClickAllowMicAccess() {
        eventPublisher.value = eventFactory.createRequestAudioPermissionsEvent()
    }

    fun navigateToNext(isFreemiumFlow: Boolean) {
        viewModelScope.launch {
            val usersDevicesResult = phonesRepo.getUsersSoftphoneDevices()

            // Only a successful result with at least one device counts; an error result and an
            // empty list both mean there is no existing device.
            val hasExistingAudioDevice = if (usersDevicesResult is NetworkResult.Success && usersDevicesResult.data.isNotEmpty()) {
                true
            } else {
                false
            }

            // Branch order matters, and missing Bluetooth permission wins over everything. With
            // permission granted and no devices, isFreemiumFlow true goes to freemium setup and
            // false goes to the questionnaire.
            if (!hasBluetoothPermission) {
                eventPublisher.value = eventFactory.createNavigateToEnableBluetoothEvent()
            } else if (!hasExistingAudioDevice && isFreemiumFlow) {
                eventPublisher.value = eventFactory.createNavigateToFreemiumSetupEvent()
            } else if (!hasExistingAudioDevice) {
                eventPublisher.value = eventFactory.createNavigateToHandleIncomingCallQuestionnaireEvent()
            } else {
                eventPublisher.value = eventFactory.createNavigateToAllSetEvent()
            }
        }
    }
}
