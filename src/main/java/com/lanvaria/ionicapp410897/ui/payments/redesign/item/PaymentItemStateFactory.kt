/*
 * Builds each new payment item screen state: one method turns a loaded PaymentItem into an
 * edit-mode state, and the rest return copies of a previous state with one or two fields replaced.
 * Callers must pass each returned state back in as the next previousState, since the factory holds
 * no state of its own.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.item

import com.lanvaria.ionicapp410897.entities.PaymentItem
import com.lanvaria.ionicapp410897.utils.Utils

import javax.inject.Inject

class PaymentItemStateFactory @Inject constructor() {

    fun updateStateWithItem(item: PaymentItem): PaymentItemState {
        // Edit mode shows delete and hides add, clears every error and resets fraud protection to
        // off; the amount is kept both as display currency text and as the raw pennies value in
        // originalAmount.
        return PaymentItemState(
            isLoaded = true,
            fraudProtectionEnabled = false,
            labelError = null,
            amount = Utils.penniesToCurrency(item.amount),
            description = item.description,
            showDeleteButton = true,
            showAddButton = false,
            amountError = null,
            showExitDialog = false,
            originalAmount = item.amount
        )
    }

    fun updateStateFraudProtection(
        previousState: PaymentItemState,
        fraudProtectionEnabled: Boolean
    ): PaymentItemState {
        return previousState.copy(fraudProtectionEnabled = fraudProtectionEnabled)
    }

    fun updateIsLoaded(
        previousState: PaymentItemState,
        isLoaded: Boolean
    ): PaymentItemState {
        return previousState.copy(isLoaded = isLoaded)
    }

    // A new amount also clears any previous amount error
    fun updateAmount(
        previousState: PaymentItemState,
        amount: String
    ): PaymentItemState {
        return previousState.copy(amount = amount, amountError = null)
    }

    fun updateDescription(
        previousState: PaymentItemState,
        description: String?,
        labelError: PaymentItemLabelError?
    ): PaymentItemState {
        // The description and its validation result are set together, so passing a null labelError
        // clears any stale error.
        return previousState.copy(description = description, labelError = labelError)
    }

    fun updateAmountError(
        previousState: PaymentItemState,
        error: PaymentItemErrors?
    ): PaymentItemState {
        return previousState.copy(amountError = error)
    }

    fun updateLabelError(
        previousState: PaymentItemState,
        error: PaymentItemLabelError?
    ): PaymentItemState {
        return previousState.copy(labelError = error)
    }

    fun updateExitDialog(
        previousState: PaymentItemState, show: Boolean
    ): PaymentItemState {
        // Only the exit dialog flag changes; all entered values are kept.
        return previousState.copy(showExitDialog = show)
    }
}
