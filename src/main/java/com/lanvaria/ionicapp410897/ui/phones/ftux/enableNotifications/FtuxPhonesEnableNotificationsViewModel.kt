/*
 * Chooses the screen that follows the enable-notifications step and publishes it, or a
 * notification-permission request, as a FragmentUIEvent on LiveData. navigateToNext checks for
 * softphone devices before it decides.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.enableNotifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvaria.ionicapp410897.data.phones.PhonesRepo
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import kotlinx.coroutines.launch
import javax.inject.Inject

class FtuxPhonesEnableNotificationsViewModel @Inject constructor(
    private val eventFactory: PhonesFtuxEnableNotificationsEventFactory,
    private val phonesRepo: PhonesRepo
) : ViewModel() {

    // Event Handler
    private val eventPublisher = MutableLiveData<FragmentUIEvent<FtuxPhonesEnableNotificationsFragment>>()
    val eventObservable = eventPublisher as LiveData<FragmentUIEvent<FtuxPhonesEnableNotificationsFragment>>

    /**
     * This flag is checked first. When true, the mic step is chosen whatever the device lookup
     * returned.
     */
    var askMicrophonePermission = false
    fun navigateToNext(isFreemiumFlow: Boolean) {
        viewModelScope.launch {
            val softphoneDevices = phonesRepo.getUsersSoftphoneDevices()
            // A failed request and an empty list both count as nothing to configure. Only a
            // Success with at least one device leads to all-set.
            val shouldConfigureCallerIDNumber = softphoneDevices is NetworkResult.Success && softphoneDevices.data.isNotEmpty()

            // viewModelScope runs on the main dispatcher, so setting value directly is allowed
            // here.
            eventPublisher.value = when {
                askMicrophonePermission -> eventFactory.createNavigateToEnableMicEvent(isFreemiumFlow)
                !shouldConfigureCallerIDNumber -> when {
                    isFreemiumFlow -> eventFactory.createNavigateToFreemiumSetupEvent()
                    else -> eventFactory.createNavigateToHandleIncomingCallQuestionnaireEvent()
                }
                else -> eventFactory.createNavigateToAllSetEvent()
            }
        }
    }

    fun onClickAllowNotifications() {
        eventPublisher.value = eventFactory.createRequestNotificationPermissionEvent()
    }
}
