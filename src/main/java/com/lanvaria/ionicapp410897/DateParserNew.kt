/*
 * Turns timestamp strings in a few ISO-like layouts into points in time in the device's default
 * zone, returned either as a Joda DateTime or as a java.time ZonedDateTime. Both public methods
 * follow the same chain: a whole-string regex picks the layout, the paired formatter parses the
 * string, and the result is moved to ZoneId.systemDefault() while keeping the same instant. Null
 * or blank input returns null without logging. An unmatched layout or a failed parse is logged
 * through dataDogWrapper and also returns null.
 */
package com.lanvaria.ionicapp410897

import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

import javax.inject.Inject

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class DateParserNew @Inject constructor(
    private val dataDogWrapper: DataDogWrapper
) {

    // Strict formatters for known patterns
    private val tzMillisFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSXXX")
    /**
     * The XXX offset field reads either a literal Z or a colon offset such as +02:00, which
     * matches the (Z|[+-]hh:mm) tail of each regex.
     */
    private val tzNoMillisFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX")
    /**
     * SSSSSS expects exactly six fraction digits, while the paired regex accepts any number of
     * digits after the dot.
     */
    private val zMillisFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSSSSSXXX")
    private val zNoMillisFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ssXXX")
    private val tNoMillisFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX")

    // Regex patterns for matching
    private val tzMillisRegex =
        Regex("""\d{4}-\d{2}-\d{2}T\d{2}:\d{2}:\d{2}\.\d+(Z|[+-]\d{2}:\d{2})""")
    private val tzNoMillisRegex =
        Regex("""\d{4}-\d{2}-\d{2}T\d{2}:\d{2}:\d{2}(Z|[+-]\d{2}:\d{2})""")
    private val zMillisRegex =
        Regex("""\d{4}-\d{2}-\d{2} \d{2}:\d{2}:\d{2}\.\d+(Z|[+-]\d{2}:\d{2})""")
    private val zNoMillisRegex = Regex("""\d{4}-\d{2}-\d{2} \d{2}:\d{2}:\d{2}(Z|[+-]\d{2}:\d{2})""")
    private val tNoMillisRegex = Regex("""\d{4}-\d{2}-\d{2}T\d{2}:\d{2}:\d{2}(Z|[+-]\d{2}:\d{2})""")

    fun parseString(string: String?): DateTime? {
        // Returning null here means empty fields are never reported to dataDogWrapper.
        if (string.isNullOrBlank()) return null

        return try {
            val parsedZonedDateTime: ZonedDateTime

            // 1) Identify the correct pattern and parse
            parsedZonedDateTime = when {
                // matches() requires the whole string to fit, so leading spaces or trailing text
                // fall through to the else branch. A string ending in .123Z passes the millis
                // regex but fails the six-digit formatter, so it ends in the catch below.
                tzMillisRegex.matches(string) -> ZonedDateTime.parse(string, tzMillisFormatter)
                tzNoMillisRegex.matches(string) -> ZonedDateTime.parse(string, tzNoMillisFormatter)
                zMillisRegex.matches(string) -> ZonedDateTime.parse(string, zMillisFormatter)
                zNoMillisRegex.matches(string) -> ZonedDateTime.parse(string, zNoMillisFormatter)
                tNoMillisRegex.matches(string) -> ZonedDateTime.parse(string, tNoMillisFormatter)
                else -> {
                    dataDogWrapper.logWarning("Unknown date format: $string")
                    // This return leaves parseString itself, not just the when, so no zone
                    // conversion runs.
                    return null
                }
            }

            // 2) Convert to the system default zone
            val convertedZdt = parsedZonedDateTime.withZoneSameInstant(ZoneId.systemDefault())

            // 3) Create Joda DateTime with the ZoneId ID,
            //    so it uses that zone's offset at that date/time
            val zoneId = DateTimeZone.forID(convertedZdt.zone.id)
            // Only epoch milliseconds carry over, so a fraction of .123456 keeps 123 ms. For
            // example, 10:00:00+02:00 with a UTC system zone becomes 08:00:00 UTC.
            DateTime(convertedZdt.toInstant().toEpochMilli(), zoneId)

        } catch (e: DateTimeParseException) {
            // Only DateTimeParseException is caught here.
            dataDogWrapper.logWarning("Failed to parse date: $string", e)
            null
        }
    }

    /**
     * Matches, parses and logs the same way as parseString, but keeps java.time's sub-millisecond
     * precision.
     */
    fun parseStringToZonedDateTime(string: String?): ZonedDateTime? {
        if (string.isNullOrBlank()) return null

        return try {
            // Step 1: Parse into a ZonedDateTime using a known pattern
            val parsedZonedDateTime: ZonedDateTime

            parsedZonedDateTime = when {
                tzMillisRegex.matches(string) -> ZonedDateTime.parse(string, tzMillisFormatter)
                tzNoMillisRegex.matches(string) -> ZonedDateTime.parse(string, tzNoMillisFormatter)
                zMillisRegex.matches(string) -> ZonedDateTime.parse(string, zMillisFormatter)
                zNoMillisRegex.matches(string) -> ZonedDateTime.parse(string, zNoMillisFormatter)
                tNoMillisRegex.matches(string) -> ZonedDateTime.parse(string, tNoMillisFormatter)
                else -> {
                    dataDogWrapper.logWarning("Unknown date format: $string")
                    return null
                }
            }

            // Step 2: Convert to the system default time zone
            parsedZonedDateTime.withZoneSameInstant(ZoneId.systemDefault())
        } catch (e: DateTimeParseException) {
            dataDogWrapper.logWarning("Failed to parse date: $string", e)
            null
        }
    }
}
