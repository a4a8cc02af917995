/*
 * Injectable factory for status-screen events; navigateBack wraps the chosen status in a
 * NavigateBack event.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile.contactStatus

import com.lanvaria.ionicapp410897.dto.ContactStatus
import javax.inject.Inject

class ContactStatusEvents @Inject constructor() {
    fun navigateBack(newStatus: ContactStatus): NavigateBack {
        return NavigateBack(newStatus)
    }
}
