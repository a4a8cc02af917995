/*
 * Immutable state for the screen where a payment recipient is chosen, holding the loading flag,
 * search results, recent contacts, the chosen or typed recipient and optional payment details.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.contact

import com.lanvaria.ionicapp410897.entities.ContactEntity
import com.lanvaria.ionicapp410897.entities.PaymentItem
import com.lanvaria.ionicapp410897.entities.PaymentScheduleFrequency

data class PaymentSelectContactViewState(
    val isLoading: Boolean,
    val searchResults: List<ContactEntity>,
    val recentContacts: Set<ContactEntity>,
    val selectedContact: ContactEntity? = null,
    val alternateContactName: String = "",
    val invoiceAmount: String? = null,
    val paymentItems: List<PaymentItem>,
    val serviceChargeAmount: Int? = null,
    val recurringDate: String? = null,
    val frequency: PaymentScheduleFrequency? = null,
) {
    fun canContinueToPayment(): Boolean {
        // A null contact or null name fails the == true check, so a contact whose fullName is " "
        // with an empty alternateContactName returns false.
        val contactSelected = (selectedContact?.fullName?.isNotBlank() == true)
        val alternateContactEntered = alternateContactName.isNotBlank()
        return contactSelected || alternateContactEntered
    }
}
