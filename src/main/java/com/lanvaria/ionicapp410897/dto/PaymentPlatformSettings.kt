/*
 * Carries one nullable Stripe location id for the payment platform.
 */
package com.lanvaria.ionicapp410897.dto

data class PaymentPlatformSettings(
    val stripeLocationId: String?
)
