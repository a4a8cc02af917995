/*
 * Account snapshot with charge, payout and limit flags plus a nested status; every field is
 * nullable yet must be passed.
 */
package com.lanvaria.ionicapp410897.dto

data class PaymentsAccountDto(
    val chargesEnabled: Boolean?,
    val country: String?,
    val isLimited: Boolean?,
    val logoUrl: String?,
    val name: String?,
    val payoutsEnabled: Boolean?,
    val requirementsDueAt: String?,
    val status: PaymentsLocationAccountStatusDto?,
    val uid: String?
)
