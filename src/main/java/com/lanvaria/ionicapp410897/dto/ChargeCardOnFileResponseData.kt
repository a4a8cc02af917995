/*
 * Holds a nullable paymentIntent; check it before reading its status.
 */
package com.lanvaria.ionicapp410897.dto

data class ChargeCardOnFileResponseData(
    val paymentIntent: ChargeCardOnFileDto?
)
