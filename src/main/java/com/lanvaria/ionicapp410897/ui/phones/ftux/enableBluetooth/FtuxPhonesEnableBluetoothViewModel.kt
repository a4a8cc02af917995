/*
 * Drives the Bluetooth permission step of phone onboarding. UI calls turn into event objects built
 * by the factory and pushed into a LiveData that the fragment observes. Picking the next screen
 * waits on a softphone-device lookup run in viewModelScope, so it is dropped if the ViewModel is
 * cleared first.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.enableBluetooth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvaria.ionicapp410897.data.phones.PhonesRepo
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

class FtuxPhonesEnableBluetoothViewModel @Inject constructor(
    private val eventFactory: FtuxPhonesEnableBluetoothEventFactory,
    private val phonesRepo: PhonesRepo
) : ViewModel() {
    private val eventPublisher =
        MutableLiveData<FragmentUIEvent<FtuxPhonesEnableBluetoothFragment>>()
    /**
     * Exposed through the read-only LiveData type so observers cannot post events; a new value
     * replaces the previous one.
     */
    val eventObservable = eventPublisher as LiveData<FragmentUIEvent<FtuxPhonesEnableBluetoothFragment>>

    fun onClickAllowBluetoothAccess() {
        eventPublisher.value = eventFactory.createRequestBluetoothPermissionsEvent()
    }

    fun navigateToNext(isFreemiumFlow: Boolean) {
        viewModelScope.launch {
            val response = phonesRepo.getUsersSoftphoneDevices()
            // A failed request counts the same as an empty list, so an error never reaches the
            // all-set screen.
            val hasDevices = response is NetworkResult.Success && response.data.isNotEmpty()
            // No devices with isFreemiumFlow true goes to freemium setup, no devices with false
            // goes to the questionnaire, and any device goes to all set whatever the flag.
            if (!hasDevices && isFreemiumFlow) {
                eventPublisher.value = eventFactory.createNavigateToFreemiumSetupEvent()
            } else if (!hasDevices) {
                eventPublisher.value = eventFactory.createNavigateToHandleIncomingCallQuestionnaireEvent()
            } else {
                eventPublisher.value = eventFactory.createNavigateToAllSetEvent()
            }
        }
    }
}
