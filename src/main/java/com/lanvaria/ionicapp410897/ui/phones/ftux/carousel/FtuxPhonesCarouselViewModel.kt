/*
 * Decides which setup screen the carousel fragment opens after the user taps get started, and
 * publishes that choice as a fragment UI event through LiveData. The three permission flags are
 * set from outside this class and must be assigned before onClickGetStarted runs. The repository
 * call finishes before any event is published.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.carousel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvaria.ionicapp410897.data.phones.PhonesRepo
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * ViewModel for the Carousel fragment.
 */
class FtuxPhonesCarouselViewModel @Inject constructor(
    private val eventFactory: FtuxPhonesCarouselEventFactory,
    private val phonesRepo: PhonesRepo,
) : ViewModel() {
    /**
     * Only this class writes events. The fragment sees them through the read-only eventObservable.
     */
    private val eventPublisher = MutableLiveData<FragmentUIEvent<FtuxPhonesCarouselFragment>>()

    /**
     * [LiveData] which the containing fragment should observe for changes. Once data arrives, the
     * containing fragment should execute() to perform the desired action.
     */
    val eventObservable: LiveData<FragmentUIEvent<FtuxPhonesCarouselFragment>>
        get() = eventPublisher

    var askNotificationPermission: Boolean = false
    var askMicrophonePermission: Boolean = false
    var askBluetoothPermissions: Boolean = false


    fun onClickGetStarted(){
        viewModelScope.launch {
            val result = phonesRepo.getUsersSoftphoneDevices()
            // A failed result counts the same as an empty list, so it leads to the questionnaire
            // rather than the all set screen.
            val hasSoftPhonesList = (result is NetworkResult.Success && result.data.isNotEmpty())
            // Checks run in priority order: notification, then microphone, then Bluetooth. Exactly
            // one event is published per click. The device fetch runs even when a permission
            // branch wins.
            if (askNotificationPermission) {
                eventPublisher.value = eventFactory.createNavigateToEnableNotificationsEvent()
            } else if (askMicrophonePermission) {
                eventPublisher.value = eventFactory.createNavigateToEnableAudioEvent()
            } else if(askBluetoothPermissions) {
                eventPublisher.value = eventFactory.createNavigateToEnableBluetoothEvent()
            } else  if(!hasSoftPhonesList){
                eventPublisher.value = eventFactory.createNavigateToHandleIncomingCallQuestionnaireEvent()
            } else
                eventPublisher.value = eventFactory.createNavigateToAllSetEvent()
        }
    }
}
