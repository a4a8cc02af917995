/*
 * Holds everything the payment item screen renders as one immutable value; defaults describe an
 * empty add form with no errors.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.item

data class PaymentItemState(
    val isLoaded: Boolean = false,
    val fraudProtectionEnabled: Boolean = false,
    val labelError: PaymentItemLabelError? = null,
    val amount: String = "",
    val description: String? = null,
    val showDeleteButton: Boolean = false,
    val showAddButton: Boolean = true,
    val amountError: PaymentItemErrors? = null,
    val showExitDialog: Boolean = false,
    val originalAmount: Int = 0,
)
