/*
 * Holds the immutable state of an incoming-call screen, from which the display text is read. The
 * anonymous label comes in from outside, so these getters need no resources.
 */
package com.lanvaria.ionicapp410897.ui.phones.incomingCall

import com.lanvaria.ionicapp410897.entities.GeneralContactEntity
import com.lanvaria.ionicapp410897.ui.phones.PodiumCall
import com.lanvaria.ionicapp410897.utils.isAnonymousNumber
import com.lanvaria.ionicapp410897.utils.isAnonymousString
import com.twilio.voice.CallInvite

data class IncomingCallModel(
    val contact: GeneralContactEntity? = null,
    val phoneNumber: String? = null,
    val isDeclined: Boolean = false,
    val showAnswerOptions: Boolean = false,
    val activeCall: PodiumCall? = null,
    val callInvite: CallInvite? = null,
    val incomingCallPhoneDisplayName: String = "",
    private val anonymousCallerLabel: String
) {
    /**
     * Computed at construction from phoneNumber. Because copy() builds a new instance, it is
     * recomputed on every copy.
     */
    val incomingCallIsAnonymous = isAnonymousString(phoneNumber) || isAnonymousNumber(phoneNumber)
    val hasContactName = !contact?.name.isNullOrEmpty()

    fun getIncomingCallerInformationTitle() = when {
        incomingCallIsAnonymous -> anonymousCallerLabel
        // The title falls back from the anonymous label to the contact name to the number. An
        // empty name still wins here, while hasContactName counts it as missing.
        contact != null && contact.name != null -> contact.name!!
        else -> phoneNumber ?: ""
    }

    fun getIncomingCallerInformationSubtitle() = when {
        incomingCallIsAnonymous -> ""
        else -> phoneNumber ?: ""
    }

    fun getActiveCallAnswerOptionsLabel(): String =
        if (activeCall == null) {
            ""
        } else {
            // Labels the call already in progress. When there is no active call, the label is an
            // empty string.
            if (isAnonymousNumber(activeCall.phoneNumber) || isAnonymousString(activeCall.phoneNumber)) {
                anonymousCallerLabel
            } else {
                activeCall.contact?.name ?: activeCall.phoneNumber ?: ""
            }
        }
}
