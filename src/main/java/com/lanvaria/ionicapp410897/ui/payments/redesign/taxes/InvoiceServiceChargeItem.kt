/*
 * One service charge line on an invoice: amounts are Ints, the percentage rate is a String, and
 * classification and type use dedicated types.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.taxes

import com.lanvaria.ionicapp410897.dto.ServiceChargeClassifications
import com.lanvaria.ionicapp410897.dto.ServiceChargeTypes

data class InvoiceServiceChargeItem(
    val amount: Int,
    val flatChargeAmount: Int,
    val name: String,
    val percentageChargeRate: String,
    val serviceChargeClassification: ServiceChargeClassifications,
    val serviceChargeType: ServiceChargeTypes,
    val uid: String
)
