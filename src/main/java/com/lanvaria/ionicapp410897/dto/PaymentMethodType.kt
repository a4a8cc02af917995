/*
 * Closed set of four payment method kinds; declaration order fixes each ordinal.
 */
package com.lanvaria.ionicapp410897.dto

enum class PaymentMethodType {
    ACH,
    CARD_NOT_PRESENT,
    CARD_PRESENT,
    KEYED_IN
}
