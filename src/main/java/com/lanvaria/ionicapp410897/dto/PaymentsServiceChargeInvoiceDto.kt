/*
 * Turns a nullable service-charge invoice payload into the non-null UI model, replacing every
 * missing field or null item with a fixed default.
 */
package com.lanvaria.ionicapp410897.dto

import com.lanvaria.ionicapp410897.ui.payments.redesign.taxes.InvoiceServiceChargeItem
import com.lanvaria.ionicapp410897.ui.payments.redesign.taxes.PaymentsServiceChargeInvoice

data class PaymentsServiceChargeInvoiceDto(
    val serviceChargeItems: List<InvoiceServiceChargeItemDto?>?,
    val taxTotal: Int?,
) {
    fun toModel(): PaymentsServiceChargeInvoice {
        // A null item list becomes an empty list, and a null taxTotal becomes 0.
        return PaymentsServiceChargeInvoice(
            serviceChargeItems?.map {
                // A null list entry still yields an item, built only from defaults: zero amounts,
                // empty strings, SALES_TAX and PERCENTAGE_BASED.
                InvoiceServiceChargeItem(
                    amount = it?.amount ?: 0,
                    flatChargeAmount = it?.flatChargeAmount ?: 0,
                    name = it?.name ?: "",
                    percentageChargeRate = it?.percentageChargeRate ?: "",
                    serviceChargeClassification = it?.serviceChargeClassification
                        ?: ServiceChargeClassifications.SALES_TAX,
                    serviceChargeType = it?.serviceChargeType
                        ?: ServiceChargeTypes.PERCENTAGE_BASED,
                    uid = it?.uid ?: "",
                )
            } ?: emptyList(),
            taxTotal ?: 0,
        )
    }
}
