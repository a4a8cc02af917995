/*
 * Three nullable payment feature toggles; null stays distinct from false.
 */
package com.lanvaria.ionicapp410897.dto

data class PaymentPlatformFeatureFlags(
    val paymentsChargebackGuaranteeEnabled: Boolean?,
    val paymentsMobileReadersEnabled: Boolean?,
    val paymentsStationaryReadersEnabled: Boolean?
)
