/*
 * Payment intent fields, all nullable without defaults, so each must be passed.
 */
package com.lanvaria.ionicapp410897.dto

data class PaymentIntentDto(
    val canceledAt: String?,
    val id: String?,
    val lastPaymentError: LastPaymentErrorDto?,
    val livemode: String?,
    val status: String?
)
