/*
 * Identifies one mobile reader by a nullable uid alone.
 */
package com.lanvaria.ionicapp410897.dto

data class PaymentPlatformMobileReader(
    val uid: String?
)
