/*
 * Creates the one-off events the invoice screen emits for navigation and errors, with one method
 * per event and each call returning a new instance. Only the edit-screen event and the error event
 * carry data: the payment item to edit and a resource id for the message. Every other event is
 * built with no arguments.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.invoice

import com.lanvaria.ionicapp410897.entities.PaymentItem

import javax.inject.Inject

class InvoiceEventFactory @Inject constructor() {

    fun createNavigateToEditScreenEvent(item: PaymentItem): NavigateToEditScreenEvent {
        return NavigateToEditScreenEvent(item)
    }

    fun createNavigateToAddItemScreenEvent(): NavigateToAddItemScreenEvent {
        return NavigateToAddItemScreenEvent()
    }

    /**
     * Takes a resource id rather than message text.
     */
    fun showErrorEvent(messageResId: Int): ShowErrorEvent {
        return ShowErrorEvent(messageResId)
    }

    fun createNavigateToBillToEvent(): NavigateToBillToEvent {
        return NavigateToBillToEvent()
    }

    fun createNavigateToLocation(): NavigateToLocationEvent {
        return NavigateToLocationEvent()
    }

    fun createNavigateToBankAccount(): NavigateToBankAccountEvent {
        return NavigateToBankAccountEvent()
    }

    fun createNavigateToPaymentSchedule(): NavigateToPaymentSchedule {
        return NavigateToPaymentSchedule()
    }

    fun createNavigateToDueDate(): NavigateToDueDate {
        return NavigateToDueDate()
    }

    fun createNavigateToPaymentMethods(): NavigateToPaymentMethods {
        return NavigateToPaymentMethods()
    }

    fun createNavigateToTaxesAndFeesScreenEvent(): NavigateToTaxesAndFeesScreenEvent {
        return NavigateToTaxesAndFeesScreenEvent()
    }

    fun createNavigateToChargebackProtection(): NavigateToChargebackProtection {
        return NavigateToChargebackProtection()
    }

}
