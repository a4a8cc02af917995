/*
 * Holds one snapshot of the payment-methods screen state: the checked options, optional
 * organisation permissions, and a none-selected error flag, all defaulting to empty.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentMethods

import com.lanvaria.ionicapp410897.entities.PaymentMethodsChecked
import com.lanvaria.ionicapp410897.entities.PaymentMethodsOrgPermissions

data class PaymentMethodsViewState(
    val paymentMethodsChecked: PaymentMethodsChecked = PaymentMethodsChecked(),
    val paymentMethodsOrgPermissions: PaymentMethodsOrgPermissions? = null,
    val noneSelectedError: Boolean = false
)
