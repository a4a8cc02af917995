/*
 * Holds card details as twelve nullable Strings, so expiry fields and flags like expired get no
 * numeric or boolean typing.
 */
package com.lanvaria.ionicapp410897.dto

data class CardOnFileData(
    val brand: String?,
    val email: String?,
    val expMonth: String?,
    val expYear: String?,
    val expired: String?,
    val funding: String?,
    val hasActiveRecurringInvoices: String?,
    val id: String?,
    val isUsedBySubscription: String?,
    val last4: String?,
    val message: String?,
    val status: String?
)
