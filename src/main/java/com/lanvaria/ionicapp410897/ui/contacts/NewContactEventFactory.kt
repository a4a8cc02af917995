/*
 * Builds the one-shot UI events that target NewContactFragment, each wrapping its arguments
 * unchanged in a new instance. The factory is injectable and has no dependencies. Each event
 * receives the fragment and NavController only later, when it is executed.
 */
package com.lanvaria.ionicapp410897.ui.contacts

import com.lanvaria.ionicapp410897.entities.ContactEntity
import javax.inject.Inject

class NewContactEventFactory @Inject constructor() {

    fun showErrorToastEvent(message: String): ShowErrorToastEvent {
        return ShowErrorToastEvent(message)
    }

    fun navigateToNewContactEvent(contact: ContactEntity, shouldPopulateReview: Boolean): NavigateToNewContactEvent {
        return NavigateToNewContactEvent(contact, shouldPopulateReview)
    }

    fun createNavigateToPaymentSummaryEvent(): NavigateToPaymentSummaryEvent {
        return NavigateToPaymentSummaryEvent()
    }

    fun navigateToContactProfile(contactUid: String?): NavigateToContactProfile {
        return NavigateToContactProfile(contactUid)
    }
    /**
     * Both values default to null. A plain back navigation still sets the result, with both keys
     * holding null.
     */
    fun createNavigateBackEvent(
        name: String? = null,
        phoneNumber: String? = null
    ): NavigateBackEvent {
        return NavigateBackEvent(name, phoneNumber)
    }
    fun hideKeyboardEvent(): HideKeyboard {
        return HideKeyboard()
    }

}
