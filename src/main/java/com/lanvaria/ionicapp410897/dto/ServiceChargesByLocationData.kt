/*
 * Wraps the charge list under the getServiceChargesByLocation key and maps the active entries to
 * UI models.
 */
package com.lanvaria.ionicapp410897.dto

import com.google.gson.annotations.SerializedName
import com.lanvaria.ionicapp410897.ui.payments.redesign.taxes.ServiceChargesByLocationModel

data class ServiceChargesByLocationData(
    @SerializedName("getServiceChargesByLocation")
    val listOfServiceChargesByLocation: List<ServiceChargesByLocation>
) {
    fun toModelList(): List<ServiceChargesByLocationModel> {
        // Entries whose active is false or null are dropped.
        return listOfServiceChargesByLocation.filter { it.active == true }.map {
            // Amount and rate stay nullable, and the four text fields default to empty strings.
            ServiceChargesByLocationModel(
                it.flatChargeAmount,
                it.name ?: "",
                it.percentageChargeRate,
                it.serviceChargeClassification ?: "",
                it.serviceChargeType ?: "",
                it.uid ?: ""
            )
        }
    }
}
