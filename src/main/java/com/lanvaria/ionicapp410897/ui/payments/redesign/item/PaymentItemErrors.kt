/*
 * The error states for a payment item, where NONE means no error.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.item

enum class PaymentItemErrors {
    MIN_ERROR,
    MAX_ERROR,
    MAX_TOTAL_AMOUNT,
    NONE,
}
