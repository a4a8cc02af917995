/*
 * Immutable screen state: location name, error flag, service charges and uids of disabled charges.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.taxes

data class TaxesAndFeesModel(
    val locationName: String = "",
    val isError: Boolean = false,
    val serviceChargesByLocationList: List<ServiceChargesByLocationModel> = emptyList(),
    val disabledServiceCharges: List<String> = emptyList()
)
