/*
 * Builds and updates the immutable view state of the payment contact selection screen. Each update
 * takes the previous state and returns a copy with only the named fields changed. Callers must
 * pass in the latest state, or earlier updates are lost. createInitialState starts the chain with
 * no results and loading off.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.contact

import com.lanvaria.ionicapp410897.entities.ContactEntity
import com.lanvaria.ionicapp410897.entities.PaymentItem
import com.lanvaria.ionicapp410897.entities.PaymentScheduleFrequency
import javax.inject.Inject

class PaymentSelectContactFragmentViewStateFactory @Inject constructor() {

    /**
     * Only the map's values are kept, in the map's iteration order, and the keys are dropped.
     */
    fun createInitialState(paymentItems: Map<String, PaymentItem>) =
        PaymentSelectContactViewState(
            isLoading = false,
            searchResults = emptyList(),
            recentContacts = emptySet(),
            paymentItems = paymentItems.values.toList()
        )

    fun updateStateWithUpdatedAlternateContactName(
        previousState: PaymentSelectContactViewState,
        alternateContactName: String
    ) = previousState.copy(alternateContactName = alternateContactName)

    fun updateStateWithRecentContacts(
        previousState: PaymentSelectContactViewState,
        contactsFromConversations: List<ContactEntity>,
        recentContacts: List<ContactEntity>
    ): PaymentSelectContactViewState {
        // Conversation contacts come first. toSet drops duplicates by equality and keeps the first
        // occurrence in order. This also clears the loading flag.
        return previousState.copy(
            isLoading = false,
            recentContacts = (contactsFromConversations + recentContacts).toSet()
        )

    }

    /**
     * Replaces any earlier results instead of appending to them.
     */
    fun updateStateWithSearchResults(
        previousState: PaymentSelectContactViewState,
        data: List<ContactEntity>

    ) = previousState.copy(isLoading = false, searchResults = data)

    /**
     * Passing null clears the selection.
     */
    fun updateStateWithSelectedContact(
        previousState: PaymentSelectContactViewState,
        selectedContact: ContactEntity?
    ) = previousState.copy(selectedContact = selectedContact)

    /**
     * Only sets the flag. The recent-contacts and search-results updates are what clear it.
     */
    fun updateStateWithLoading(
        previousState: PaymentSelectContactViewState,
    ) = previousState.copy(
        isLoading = true
    )

    /**
     * Nullable arguments are written even when null, so passing null erases an earlier value.
     */
    fun updateStateWithInvoiceData(
        previousState: PaymentSelectContactViewState,
        amount: String,
        serviceCharges: Int?,
        recurringDate: String?,
        frequency: PaymentScheduleFrequency?

    ) = previousState.copy(
        invoiceAmount = amount,
        serviceChargeAmount = serviceCharges,
        recurringDate = recurringDate,
        frequency = frequency
    )
}
