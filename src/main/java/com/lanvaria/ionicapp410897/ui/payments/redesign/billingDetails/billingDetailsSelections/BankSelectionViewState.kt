/*
 * Immutable picker state, replaced through copy; the defaults describe a loading screen with no
 * accounts or selection.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.billingDetails.billingDetailsSelections

import com.lanvaria.ionicapp410897.entities.Bank

data class BankSelectionViewState(
    val isLoading: Boolean = true,
    val accounts: List<Bank> = emptyList(),
    val accountTypes: PaymentBankAccount = PaymentBankAccount(),
    val accountUid: String = "",
    val hasError: Boolean = false
)
