package com.lanvaria.ionicapp410897.entities

import java.util.LinkedHashMap

/**
 * Only selectedContactEntity is a constructor property, so equals, hashCode, toString and copy
 * ignore every other field.
 */
data class PaymentRequestEntity (
// Recipient of the payment
var selectedContactEntity: ContactEntity? = null
) {
// Total amount formatted as currency text
var paymentAmountTotalCurrency: String? = null

// Total amount in pennies
var paymentAmountTotalPennies: Int? = null

// Private note, custom message, or memo
var paymentMessage: String? = null

// Customer reference field
var invoiceNumber: String? = null

var subjectLine: String? = null

// Line items of the payment
var paymentItems: LinkedHashMap<String, PaymentItem> = LinkedHashMap()

var servicesChargesAmount: Int? = null

// Source of payment
var selectedBankAccount: Bank? = null

var sendFromBusiness: SendFromBusinessLocation? = null
}
