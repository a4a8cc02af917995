/*
 * Holds the nullable location that sits inside a response's data field.
 */
package com.lanvaria.ionicapp410897.dto

data class PaymentsPlatformLocationResponseData(
    val paymentsPlatformLocation: PaymentsPlatformLocationDto?
)
