/*
 * Describes a payment intent's state with nullable fields, nesting a LastPaymentErrorDto.
 */
package com.lanvaria.ionicapp410897.dto

data class ChargeCardOnFileDto(
    val canceledAt: String?,
    val id: String?,
    val lastPaymentError: LastPaymentErrorDto?,
    val livemode: String?,
    val status: String?,
    val message: String?

)
