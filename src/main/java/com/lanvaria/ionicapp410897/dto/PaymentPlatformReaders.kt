/*
 * Holds one nullable uid; no other reader data is kept.
 */
package com.lanvaria.ionicapp410897.dto

data class PaymentPlatformReaders(
    val uid: String?
)
