/*
 * Builds the event objects the dialer screen reports, one method per event kind, each handing its
 * arguments straight to the event's constructor without checks or changes.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer

import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.dto.phones.VoicePhoneNumberEntity
import com.lanvaria.ionicapp410897.ui.phones.callHistory.PhonesContactModel
import javax.inject.Inject

class DialerFragmentEventFactory @Inject constructor() {
    /**
     * Only the location is required; the contact and voice number may be null, and the phone
     * number is passed on as given.
     */
    fun createDialEvent(phoneNumber: String, selectedContact: PhonesContactModel?,
                        selectedLocation: LocationModel, selectedVoicePhoneNumber: VoicePhoneNumberEntity?): DialEvent {
        return DialEvent(phoneNumber, selectedContact, selectedLocation, selectedVoicePhoneNumber)
    }

    fun createOpenNativeDialerEvent(phoneNumber: String): OpenNativeDialerEvent {
        return OpenNativeDialerEvent(phoneNumber)
    }

    fun createOnAddContactEvent(phoneNumber: String): OnAddContactEvent {
        return OnAddContactEvent(phoneNumber)
    }

    /**
     * The search and location list events carry no data, so a new instance is made on each call.
     */
    fun createNavigateToSearchEvent(): NavigateToSearchEvent {
        return NavigateToSearchEvent()
    }

    fun createNavigateToLocationListEvent(): NavigateToLocationListEvent {
        return NavigateToLocationListEvent()
    }

    fun createNavigateToFreemiumLimitHitDialogEvent(phoneNumber: String): NavigateToFreemiumLimitHitDialogEvent {
        return NavigateToFreemiumLimitHitDialogEvent(phoneNumber)
    }
}
