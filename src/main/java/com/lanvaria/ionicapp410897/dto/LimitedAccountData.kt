/*
 * Holds one non-null PaymentAccount in paymentsCreateLimitedAccount; data class equality compares
 * that value.
 */
package com.lanvaria.ionicapp410897.dto

data class LimitedAccountData (
    val paymentsCreateLimitedAccount: PaymentAccount
)
