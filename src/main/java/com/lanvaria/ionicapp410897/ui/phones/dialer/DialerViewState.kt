/*
 * Immutable snapshot of the dialer screen: the digits typed so far, the chosen location and
 * outgoing number, any picked contact, and whether more than one outgoing number exists.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer

import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.dto.phones.VoicePhoneNumberEntity
import com.lanvaria.ionicapp410897.ui.phones.callHistory.PhonesContactModel

data class DialerViewState(
    val phoneNumber: String = "",
    val selectedLocation: LocationModel = LocationModel("", "", "", "", false, null),
    val selectedPodiumPhoneNumber: VoicePhoneNumberEntity? = null,
    val selectedContact: PhonesContactModel? = null,
    val hasMultiplePhoneNumbers: Boolean = true
)
