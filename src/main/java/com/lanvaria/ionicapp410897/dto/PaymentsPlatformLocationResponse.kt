/*
 * Wraps the location payload in a nullable data field that callers must null-check.
 */
package com.lanvaria.ionicapp410897.dto

data class PaymentsPlatformLocationResponse(
    val data: PaymentsPlatformLocationResponseData?
)
