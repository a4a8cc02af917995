/*
 * Builds the event objects that the contact profile screen emits, so callers get every event
 * through one injected object. Each method passes its arguments unchanged into a new event
 * instance and returns it. Only the active-call and incoming-call navigation events also receive
 * the injected PhonesIntentFactory. The factory keeps no state between calls, so its methods can
 * be called in any order.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

import com.lanvaria.ionicapp410897.common.phones.PhonesIntentFactory
import com.lanvaria.ionicapp410897.dto.ContactStatus
import com.lanvaria.ionicapp410897.entities.ContactEntity
import com.lanvaria.ionicapp410897.entities.GeneralContactAddress
import com.lanvaria.ionicapp410897.entities.GeneralContactEntity

import javax.inject.Inject

class ContactProfileEventFactory @Inject constructor(
    private val phonesIntentFactory: PhonesIntentFactory
) {
    /**
     * With no argument, message defaults to null, which gives an OnError that carries no message.
     */
    fun onError(message: String? = null) = OnError(message)

    fun createNavigateToNotes(channelType: String, channelUniqueId: String, sender: String, currentLocationUid: String) =
        NavigateToNotesFromContacts(channelType, channelUniqueId, sender, currentLocationUid)

    fun createNavigateToUpdateContact(contact: GeneralContactEntity) = NavigateToUpdateContact(contact)
    fun placeCallFromNativeDialer(phoneNumber: String) = PlaceCallFromNativeDialer(phoneNumber)
    fun createNavigateBackEvent(fromUpdateContact: Boolean) = NavigateBackEvent(fromUpdateContact)
    fun createNavigateToPayments() = NavigateToPayments()

    fun navigateToContactStatus(contactStatus: ContactStatus?) =
        NavigateToContactStatus(contactStatus)

    fun createNavigateToConversation(conversationId: String) = NavigateToConversation(conversationId)
    fun createNavigateToNewConversation(contact: ContactEntity) = NavigateToNewConversation(contact)
    /**
     * contact may be null, and it is passed through to the event as is.
     */
    fun createOutboundCallEvent(
        phoneNumber: String,
        voiceEnabled: Boolean,
        contact: GeneralContactEntity?
    ) = OutboundCallEvent(phoneNumber, voiceEnabled, contact)

    /**
     * Both call-screen events get the same PhonesIntentFactory instance held by this class.
     */
    fun createNavigateToActiveCall() = NavigateToActiveCall(phonesIntentFactory)
    fun createNavigateToIncomingCall() = NavigateToIncomingCall(phonesIntentFactory)
    fun createNavigateToFreemiumLimitHitDialogEvent(phoneNumber: String) = NavigateToFreemiumLimitHitDialogEvent(phoneNumber)
    fun createOnAddressClickedEvent(address: GeneralContactAddress) = NavigateToGoogleMapsAddress(address)
}
