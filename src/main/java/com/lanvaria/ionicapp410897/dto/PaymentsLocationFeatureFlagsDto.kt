/*
 * Holds three nullable per-location feature switches, where null is a separate state from false.
 */
package com.lanvaria.ionicapp410897.dto

data class PaymentsLocationFeatureFlagsDto(
  val chargebackGuaranteeEnabled: Boolean?,
  val mobileReadersEnabled: Boolean?,
  val stationaryReadersEnabled: Boolean?,
)
