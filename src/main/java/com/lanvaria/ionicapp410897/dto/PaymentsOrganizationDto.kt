/*
 * Holds an organization's payment settings as immutable values: allowed payment methods,
 * invoice-number rules, request limits, locations and feature flags.
 */
package com.lanvaria.ionicapp410897.dto

/**
 * Only paymentRequestLimit is non-nullable, so every instance needs it; all other fields may be
 * null.
 */
data class PaymentsOrganizationDto(
    val achPaymentsEnabled: Boolean?,
    val allowBankAccount: Boolean?,
    val allowCreditCard: Boolean?,
    val allowDebitCard: Boolean?,
    val canChangePaymentMethods: Boolean?,
    val debitOnlyPaymentsEnabled: Boolean?,
    val featureFlags: PaymentsOrganizationFeatureFlagsDto?,
    val isTest: Boolean?,
    val limitedAccountUid: String?,
    val limitedRequestRemaining: Int?,
    val locations: List<PaymentsLocationDto>?,
    val paymentRequestLimit: Int,
    val podiumOrganizationName: String?,
    val podiumOrganizationUid: String?,
    val requireInvoiceNumber: Boolean?,
    val showInvoiceNumber: Boolean?,
    val verticalName: String?
)
