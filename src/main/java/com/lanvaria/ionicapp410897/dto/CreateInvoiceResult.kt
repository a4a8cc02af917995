/*
 * Invoice creation result with nullable created data and a nullable list of errors.
 */
package com.lanvaria.ionicapp410897.dto

data class CreateInvoiceResult(
    val data: CreateInvoiceResultData?,
    val errors: List<ErrorResponse>?
)
