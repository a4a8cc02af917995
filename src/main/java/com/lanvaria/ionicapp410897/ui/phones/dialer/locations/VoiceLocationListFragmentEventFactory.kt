/*
 * Creates the event that carries a chosen location and number for the picker fragment to act on;
 * the factory is constructor-injected and has no dependencies.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer.locations

import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.dto.phones.VoicePhoneNumberEntity
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import javax.inject.Inject

class VoiceLocationListFragmentEventFactory @Inject constructor() {

    /**
     * Each call returns a new event.
     */
    fun createNavigateWithSelectedLocationEvent(
        location: LocationModel,
        phoneNumber: VoicePhoneNumberEntity
    ): FragmentUIEvent<VoiceLocationListFragment> = NavigateWithSelectedLocationEvent(location, phoneNumber)
}
