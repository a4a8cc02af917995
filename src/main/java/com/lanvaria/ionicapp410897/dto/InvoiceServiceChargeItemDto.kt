/*
 * Describes one invoice service charge; every field is nullable and the percentage rate is kept as
 * text.
 */
package com.lanvaria.ionicapp410897.dto

data class InvoiceServiceChargeItemDto(
    val amount: Int?,
    val flatChargeAmount: Int?,
    val name: String?,
    val percentageChargeRate: String?,
    val serviceChargeClassification: ServiceChargeClassifications?,
    val serviceChargeType: ServiceChargeTypes?,
    val uid: String?
)
