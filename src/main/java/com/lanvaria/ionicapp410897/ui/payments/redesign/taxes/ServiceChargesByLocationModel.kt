/*
 * A service charge listed per location, with nullable charge values and plain-string
 * classification and type.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.taxes

data class ServiceChargesByLocationModel(
    val flatChargeAmount: Int?,
    val name: String,
    val percentageChargeRate: String?,
    val serviceChargeClassification: String,
    val serviceChargeType: String,
    val uid: String
)
