/*
 * Injectable factory that wraps a clicked contact in a ContactClickedEvent for callers.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer.search

import com.lanvaria.ionicapp410897.ui.phones.callHistory.PhonesContactModel
import javax.inject.Inject

class VoiceContactsSearchFragmentEventFactory @Inject constructor() {
    fun createContactClickedEvent(contact: PhonesContactModel): ContactClickedEvent =
        ContactClickedEvent(contact)
}
