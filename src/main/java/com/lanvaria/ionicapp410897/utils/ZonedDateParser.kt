/*
 * Parses a date text with the given pattern, reads it as UTC and returns the same instant in the
 * device's default zone.
 */
package com.lanvaria.ionicapp410897.utils

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject

class ZonedDateParser @Inject constructor() {

    fun parse(isoDate: String?, dateFormat: String = "yyyy-MM-dd HH:mm:ss.SSSSSS'Z'"): ZonedDateTime? {
        if (isoDate.isNullOrEmpty()) return null

        return try {
            val formatter = DateTimeFormatter.ofPattern(dateFormat)

            LocalDateTime.parse(isoDate, formatter)
                .atZone(ZoneId.of("UTC"))
                .withZoneSameInstant(ZoneId.systemDefault())
        } catch (e: Exception) {
            // Any failure, including an invalid pattern, yields null instead of throwing.
            null
        }
    }
}
