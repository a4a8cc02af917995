/*
 * Outer wrapper whose nullable data leads on to ChargeCardOnFileResponseData.paymentIntent.
 */
package com.lanvaria.ionicapp410897.dto

data class ChargeCardOnFileResponse(
    val data: ChargeCardOnFileResponseData?
)
