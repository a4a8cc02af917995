/*
 * Turns timestamp strings in five fixed layouts into Joda DateTime values cut down to whole
 * seconds. parseString chooses a layout by matching the whole string against a regex for each
 * layout, then parses with the injected formatter for that layout and removes the milliseconds.
 * Unknown layouts and parse failures are reported as warnings through dataDogWrapper and give
 * null.
 */
package com.lanvaria.ionicapp410897

import dagger.Reusable
import javax.inject.Inject
import javax.inject.Named
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormatter

@Reusable
@Deprecated("This uses old Joda DateTime library. Use java.time instead. See DateUtils.kt")
class DateParser @Inject constructor(
    @Named("TzMillis") private val tzMillisFormatter: DateTimeFormatter,
    @Named("TzNoMillis") private val tzNoMillisFormatter: DateTimeFormatter,
    @Named("ZMillis") private val zMillisFormatter: DateTimeFormatter,
    @Named("ZNoMillis") private val zNoMillisFormatter: DateTimeFormatter,
    @Named("TNoMillis") private val tNoMillisFormatter: DateTimeFormatter,
    private val dataDogWrapper: DataDogWrapper
) {
    
    /**
     * Null or blank input returns null without logging; Regex.matches needs the whole string to
     * fit, so any extra text before or after the timestamp selects no layout.
     */
    fun parseString(string: String?): DateTime? {
        var time: DateTime? = null
        try {
            if (!string.isNullOrBlank()) {
                // The first four patterns differ by a T or space separator and by whether a
                // fraction is present; the last takes a numeric offset such as -05:00 instead of
                // Z. The unescaped dot before the fraction matches any character.
                val tzMillisRegex = Regex("\\d\\d\\d\\d-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d.\\d+Z")
                val tzNoMillisRegex = Regex("\\d\\d\\d\\d-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\dZ")
                val zMillisRegex = Regex("\\d\\d\\d\\d-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d.\\d+Z")
                val zNoMillisRegex = Regex("\\d\\d\\d\\d-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\dZ")
                val tNoMillisRegex = Regex("\\d\\d\\d\\d-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d-\\d\\d:\\d\\d")
                // Each parsed time has its millisecond part dropped
                if (tzMillisRegex.matches(string)) {
                    val parsed = tzMillisFormatter.parseDateTime(string)
                    // Example: 2020-01-02T03:04:05.678Z parses with millisOfSecond 678, and
                    // subtracting 678 ms leaves 03:04:05.000.
                    time = parsed.minusMillis(parsed.millisOfSecond)
                } else if (tzNoMillisRegex.matches(string)) {
                    val parsed = tzNoMillisFormatter.parseDateTime(string)
                    time = parsed.minusMillis(parsed.millisOfSecond)
                } else if (zMillisRegex.matches(string)) {
                    val parsed = zMillisFormatter.parseDateTime(string)
                    time = parsed.minusMillis(parsed.millisOfSecond)
                } else if (zNoMillisRegex.matches(string)) {
                    val parsed = zNoMillisFormatter.parseDateTime(string)
                    time = parsed.minusMillis(parsed.millisOfSecond)
                } else if (tNoMillisRegex.matches(string)) {
                    val parsed = tNoMillisFormatter.parseDateTime(string)
                    time = parsed.minusMillis(parsed.millisOfSecond)
                } else {
                    // No pattern matched, so time stays null and null is returned after this
                    // warning.
                    dataDogWrapper.logWarning("Unknown date format: $string")
                }
            }
            return time
        } catch (e: Exception) {
            // A formatter that rejects the string throws here; the warning carries the raw input
            // and the cause, and the result is null.
            dataDogWrapper.logWarning("Failed to parse date: $string", e)
            return null
        }
    }
}
