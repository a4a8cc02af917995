/*
 * Pairs a phone number with landline and recent flags, both defaulting to false.
 */
package com.lanvaria.ionicapp410897.entities

data class DeviceContactPhoneNumber(
    val number: String,
    val isLandline: Boolean = false,
    val isRecent: Boolean = false,
)
