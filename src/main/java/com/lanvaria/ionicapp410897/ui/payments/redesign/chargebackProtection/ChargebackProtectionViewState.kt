/*
 * Immutable screen state: whether the list is shown, the payment rows with their checked flags,
 * and the all-selected flag.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.chargebackProtection

import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo

data class ChargebackProtectionViewState(
    val showList: Boolean = false,
    val listItems: List<PaymentRepo.ShippingItemUiModel> = emptyList(),
    val allSelected: Boolean = false,
)
