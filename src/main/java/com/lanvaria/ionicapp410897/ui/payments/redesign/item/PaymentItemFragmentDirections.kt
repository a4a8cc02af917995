/*
 * Exposes one argument-free navigation action, from the payment item screen to the invoice screen,
 * built from a resource id.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.item

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.lanvaria.ionicapp410897.R

class PaymentItemFragmentDirections private constructor() {
    companion object {
        fun actionPaymentItemToInvoice(): NavDirections = ActionOnlyNavDirections(R.id.action_paymentItem_to_invoice)
    }
}
