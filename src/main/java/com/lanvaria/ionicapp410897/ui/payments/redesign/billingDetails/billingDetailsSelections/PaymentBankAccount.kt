/*
 * Holds the verified bank accounts available for payment; the list is empty unless accounts are
 * supplied.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.billingDetails.billingDetailsSelections

import com.lanvaria.ionicapp410897.entities.Bank

data class PaymentBankAccount(
    val verifiedAccounts: List<Bank> = emptyList()
)
