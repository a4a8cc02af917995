/*
 * Immutable record of one phone call, holding a Twilio Call or CallInvite plus caller number,
 * contact, location, and flags and timestamps for hold, mute and connection.
 */
package com.lanvaria.ionicapp410897.ui.phones

import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.dto.phones.VoicePhoneNumberEntity
import com.lanvaria.ionicapp410897.entities.GeneralContactEntity
import com.lanvaria.ionicapp410897.utils.isAnonymousNumber
import com.lanvaria.ionicapp410897.utils.isAnonymousString
import com.twilio.voice.Call
import com.twilio.voice.CallInvite
import org.joda.time.DateTime

data class PodiumCall(
    val phoneNumber: String? = null,
    val twilioCall: Call? = null,
    val twilioInvite: CallInvite? = null,
    val parentCallSid: String? = null,
    val isIncoming: Boolean = false,
    val isOnHold: Boolean = false,
    val isActive: Boolean = false,
    val isMuted: Boolean = false,
    val callId: Int = twilioCall.hashCode(),
    val contact: GeneralContactEntity? = null,
    val location: LocationModel? = null,
    val locationPhoneNumber: VoicePhoneNumberEntity? = null,
    val callConnectedTimeStamp: DateTime? = null,
    val onHoldStartTimeStamp: DateTime? = null,
    val locationUid: String? = null,
    val phoneNumberUid: String? = null
) {
    /**
     * Declared in the body, so equals, hashCode and toString ignore it, but every copy recomputes
     * it.
     */
    val isAnonymous = isAnonymousString(phoneNumber) || isAnonymousNumber(phoneNumber)
}
