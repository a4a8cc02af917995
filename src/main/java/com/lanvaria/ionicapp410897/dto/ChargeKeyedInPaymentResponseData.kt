/*
 * Carries the payment intent of a keyed-in charge, which may be null.
 */
package com.lanvaria.ionicapp410897.dto

data class ChargeKeyedInPaymentResponseData(
    val paymentIntent: com.lanvaria.ionicapp410897.dto.PaymentIntentDto?
)
