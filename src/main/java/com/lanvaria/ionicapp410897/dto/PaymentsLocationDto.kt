/*
 * Carries one payments location's data, and every property is nullable, so callers must handle any
 * of them being absent.
 */
package com.lanvaria.ionicapp410897.dto

data class PaymentsLocationDto(
  val accounts: List<PaymentsAccountDto>?,
  val address: String?,
  val featureFlags: PaymentsLocationFeatureFlagsDto?,
  val mobileReader: PaymentsReaderDto?,
  val name: String?,
  val podiumLocationUid: String?,
  val stripeLocationId: String?,
  val serviceCharges: List<ServiceChargeDto>?,
)
