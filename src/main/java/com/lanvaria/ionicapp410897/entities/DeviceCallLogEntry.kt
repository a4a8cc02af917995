/*
 * Holds one call log record: a phone number string and a Long date.
 */
package com.lanvaria.ionicapp410897.entities

data class DeviceCallLogEntry(
    val phoneNumber: String,
    val date: Long,
)
