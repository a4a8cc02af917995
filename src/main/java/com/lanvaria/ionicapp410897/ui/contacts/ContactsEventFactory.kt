/*
 * Builds the contacts screen's events, one method per event type, for callers that get this class
 * through injection; only the contact-click event carries data, the selected contact.
 */
package com.lanvaria.ionicapp410897.ui.contacts

import com.lanvaria.ionicapp410897.entities.GeneralContactEntity

import javax.inject.Inject

class ContactsEventFactory @Inject constructor(){

    fun createOnContactClickEvent(contact: GeneralContactEntity): OnClickedContact {
        return OnClickedContact(contact)
    }

    fun createOnNewContactEvent(): OnNewContactEvent {
        return OnNewContactEvent()
    }

    fun createOnAddContactsFromPhoneEvent(): OnCreateOnAddContactsFromPhoneEvent {
        return OnCreateOnAddContactsFromPhoneEvent()
    }

    fun createOnViewAllContactsEvent(): OnCreateOnViewAllContactsEvent {
        return OnCreateOnViewAllContactsEvent()
    }

}
