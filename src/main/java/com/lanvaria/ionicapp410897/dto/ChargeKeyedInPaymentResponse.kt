/*
 * Holds a keyed-in charge result as nullable data alongside a nullable error list.
 */
package com.lanvaria.ionicapp410897.dto

data class ChargeKeyedInPaymentResponse(
    val data: ChargeKeyedInPaymentResponseData?,
    val errors: List<com.lanvaria.ionicapp410897.dto.ErrorResponse>?
)
