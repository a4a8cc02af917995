/*
 * Turns timestamps into display strings and parses them back, using java.time for the current
 * helpers and joda-time or java.util.Date for the deprecated ones. The relative formatters compare
 * a date's calendar day with today's. Each then picks either a string resource from
 * ResourcesProvider or a pattern-formatted time, and month-day text gets an ordinal suffix from
 * getDayOfMonthSuffix. Pattern-based formatters and parseDate catch any exception and return null.
 * The joda functions that return Pair hand back a resource id plus its argument string, so the
 * caller does the lookup.
 */
package com.lanvaria.ionicapp410897.utils

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ResourcesProvider
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants
import org.joda.time.DateTimeZone
import org.joda.time.Days
import org.joda.time.format.DateTimeFormat
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

/**
 * With zoneId given, the instant is shown in that zone; otherwise it is shown in the date-time's
 * own zone. A bad pattern or an unsupported field yields null.
 */
fun ZonedDateTime.formatToString(format: String, zoneId: ZoneId? = null): String? {
    return try {
        DateTimeFormatter.ofPattern(format).run {
            zoneId?.let { withZone(it).format(this@formatToString) } ?: format(this@formatToString)
        }
    } catch (exception: Exception) {
        null
    }
}

/**
 * Days are whole days from integer division of the millisecond gap, so 47 hours counts as 1. A
 * future date gives a negative count, which is false for any positive days.
 */
fun Date.isDaysOld(days : Int): Boolean {
    val utilDate = Date()
    val diff: Long = utilDate.time - this.time
    val seconds = diff / 1000
    val minutes = seconds / 60
    val hours = minutes / 60
    val finalDays = hours / 24
    return finalDays >= days
}


/**
 * A null receiver gives an empty string. The branches compare the receiver's calendar day and year
 * with now.
 */
fun ZonedDateTime?.toTimeAgo(
    resourcesProvider: ResourcesProvider,
    now: ZonedDateTime = ZonedDateTime.now(),
): String {
    if (this == null) return ""

    return when {
        dayOfYear == now.dayOfYear && year == now.year -> {
            // The gap is taken as an absolute value, so a later time on the same day is treated
            // like an earlier one. For example, 150 minutes gives 150 / 60 = 2 for the hours
            // plural.
            abs(ChronoUnit.MINUTES.between(now, this)).let { differenceInMinutes ->
                when {
                    // ChronoUnit truncates the gap, so anything under a full minute reads as 0.
                    differenceInMinutes == 0L -> resourcesProvider.getString(R.string.just_now)
                    differenceInMinutes < 60 -> resourcesProvider.getString(R.string.x_m_ago, differenceInMinutes.toInt())
                    else -> resourcesProvider.getPlural(R.plurals.x_hrs_ago, (differenceInMinutes / 60).toInt())
                }
            }
        }
        // dec() only matches within the same year, so 31 December seen on 1 January falls through
        // to the dated branch. If the time fails to format, the plain yesterday string is used.
        dayOfYear == now.dayOfYear.dec() && year == now.year -> this.formatToString("h:mm a")?.let {
            resourcesProvider.getString(R.string.yesterday_at, it)
        } ?: resourcesProvider.getString(R.string.yesterday)
        // The " at " joiner is literal text, not a resource, for example "Mar 3rd at 4:05 PM".
        year == now.year -> "${this.formatToString("MMM d")}${this.dayOfMonth.getDayOfMonthSuffix()} at ${this.formatToString("h:mm a")}"
        else -> "${this.formatToString("MMM d")}${this.dayOfMonth.getDayOfMonthSuffix()}, ${this.year} at ${this.formatToString("h:mm a")}"
    }
}

/**
 * For example, 22 % 100 is 22, which is outside 11..13, and 22 % 10 is 2, giving "nd".
 */
fun Int.getDayOfMonthSuffix(): String {
    // 11th, 12th and 13th take "th" despite their last digit
    if (this % 100 in 11..13) return "th"
    return when (this % 10) {
        1 -> "st"
        2 -> "nd"
        3 -> "rd"
        else -> "th"
    }
}

/**
 * Pads each part to two digits: 125 gives 2 and 5, shown as "02:05". Minutes are not capped, so
 * 6000 gives "100:00".
 */
fun Int.secondsToDuration(): String {
    val minutes = this.floorDiv(60)
    val seconds = this % 60
    val minuteString = "$minutes"
    val secondsString = "$seconds"
    return "${if (minuteString.length<2) "0" else ""}$minutes:${if (secondsString.length<2) "0" else ""}$seconds"
}

/**
 * Keeps the part before the first dot, so "12.75" gives 12. split always returns at least one
 * element, so an empty or non-numeric part makes parseInt throw NumberFormatException.
 */
fun String.toIntSeconds(): Int? {
    return this.split('.').firstOrNull()?.let { Integer.parseInt(it) }
}

fun ZonedDateTime.toFormattedDay(
    resourcesProvider: ResourcesProvider,
): String {
    val localDate = this.toLocalDate()
    val now = ZonedDateTime.now(this.zone)
    // Counts calendar days from today, in the receiver's own zone, to the receiver. Any count
    // below 1, past days included, takes the first branch and shows the time.
    val daysBetween = ChronoUnit.DAYS.between(now.toLocalDate(), localDate)
    return when {
        daysBetween < 1 -> resourcesProvider.getString(
            R.string.today_undercase,
            DateTimeFormatter.ofPattern("h:mm a").withZone(this.zone).format(this),
        )
        daysBetween < 2 -> resourcesProvider.getString(R.string.tomorrow_undercase)
        // From 2 to 6 days ahead, the weekday name is shown. The extra format argument is
        // non-empty only when the id is the generic variable resource.
        daysBetween < 7 -> {
            val dayOfWeekResourceId = when (this.dayOfWeek) {
                DayOfWeek.MONDAY -> R.string.monday
                DayOfWeek.TUESDAY -> R.string.tuesday
                DayOfWeek.WEDNESDAY -> R.string.wednesday
                DayOfWeek.THURSDAY -> R.string.thursday
                DayOfWeek.FRIDAY -> R.string.friday
                DayOfWeek.SATURDAY -> R.string.saturday
                DayOfWeek.SUNDAY -> R.string.sunday
                else -> R.string.variable
            }
            resourcesProvider.getString(
                dayOfWeekResourceId,
                if (dayOfWeekResourceId == R.string.variable) "${this.toFormattedDateWithMonthAndDayOfWeek()}" else ""
            )
        }
        else -> resourcesProvider.getString(R.string.variable, this.toFormattedDateWithMonthAndDayOfWeek())
    }
}

/**
 * Formats as the full month name and the day, followed by the suffix, for example "March 3rd".
 */
fun ZonedDateTime.toFormattedDateWithMonthAndDayOfWeek(): String = "${DateTimeFormatter.ofPattern("MMMM d").format(this)}${this.dayOfMonth.getDayOfMonthSuffix()}"


/**
 * Uses the default locale and, unless one is passed, the device's default zone.
 */
@Deprecated("Use java.time libraries instead.")
fun Date.formatToString(
    format: String = "yyyy-MM-dd'T'HH:mm:SS.sss'Z'",
    timeZone: TimeZone = TimeZone.getDefault(),
): String? {
    return try {
        val formatter = SimpleDateFormat(format, Locale.getDefault())
        formatter.timeZone = timeZone
        formatter.format(this)
    } catch (e: Exception) {
        null
    }
}

/**
 * Null or empty input and any parse error all give null. The text is read as UTC unless another
 * zone is passed.
 */
@Deprecated("Use parseZonedDateTime instead.")
fun String?.parseDate(
    dateFormat: String = "yyyy-MM-dd'T'HH:mm:SS.sss'Z'",
    timeZone: TimeZone = TimeZone.getTimeZone("UTC"),
): Date? {
    return this?.let { value ->
        if (value.isNotEmpty()) {
            try {
                val formatter = SimpleDateFormat(dateFormat, Locale.getDefault())
                formatter.timeZone = timeZone
                formatter.parse(value)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
    }
}

/**
 * forPattern throws on an invalid pattern, which is turned into null here.
 */
@Deprecated("Use java.time libraries instead.")
fun DateTime.formatToString(
    format: String = "yyyy-MM-dd'T'HH:mm:SS.sss'Z'",
): String? {
    return try {
        DateTimeFormat.forPattern(format).print(this)
    } catch (e: Exception) {
        null
    }
}

@Deprecated("Use java.time libraries instead.")
fun DateTime.toFormattedDateWithTime(): String {
    // Prints in the DateTime's own zone.
    return DateTimeFormat.forPattern("MMMM d, yyyy 'at' h:mm a").print(this)
}

@Deprecated("Use java.time libraries instead.")
fun DateTime.toFormattedTime(zone: DateTimeZone): String {
    // The instant is shifted into zone before printing.
    return DateTimeFormat.forPattern("h:mm a").withZone(zone).print(this)
}

@Deprecated("Use java.time libraries instead.")
fun DateTime.toFormattedTimeForMarkChatAsUnread(): String {
    // The Z is quoted literal text, so the time is printed in the DateTime's own zone, not
    // converted to UTC.
    return DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'").print(this)
}

@Deprecated("Use java.time libraries instead.")
fun DateTime.getFormattedTimeOrDayResource(): Pair<Int, String> {
    val localDate = this.toLocalDate()
    val daysBetween = Days.daysBetween(this.toLocalDate(), DateTime().toLocalDate()).days
    var dayOfWeekResourceId = R.string.variable
    var formattedTime = ""
    if (daysBetween < 1) {
        formattedTime = DateTimeFormat.forPattern("h:mm a").withZone(DateTimeZone.getDefault()).print(this)
    } else if (Days.daysBetween(this.toLocalDate(), DateTime().toLocalDate()).days < 2) {
        dayOfWeekResourceId = R.string.yesterday
    } else if (Days.daysBetween(this.toLocalDate(), DateTime().toLocalDate()).days < 7) {
        dayOfWeekResourceId = when (localDate.dayOfWeek) {
            DateTimeConstants.MONDAY -> R.string.monday
            DateTimeConstants.TUESDAY -> R.string.tuesday
            DateTimeConstants.WEDNESDAY -> R.string.wednesday
            DateTimeConstants.THURSDAY -> R.string.thursday
            DateTimeConstants.FRIDAY -> R.string.friday
            DateTimeConstants.SATURDAY -> R.string.saturday
            DateTimeConstants.SUNDAY -> R.string.sunday
            else -> R.string.variable
        }
        formattedTime = if (dayOfWeekResourceId == R.string.variable) DateTimeFormat.forPattern("M/d/yy").withZone(DateTimeZone.getDefault()).print(this) else ""
    } else {
        formattedTime = DateTimeFormat.forPattern("M/d/yy").withZone(DateTimeZone.getDefault()).print(this)
    }
    return Pair(dayOfWeekResourceId, formattedTime)
}

@Deprecated("Use java.time libraries instead.")
fun DateTime.getFormattedTimeOrDayScheduledMessages(): Pair<Int, String> {
    var formattedTime = ""
    var dayOfWeekResourceId = R.string.today_undercase
    val localDate = this.toLocalDate()
    val daysBetween = Days.daysBetween(DateTime().toLocalDate(), localDate).days
    when {
        daysBetween < 1 -> formattedTime = DateTimeFormat.forPattern("h:mm a").withZone(DateTimeZone.getDefault()).print(this)
        Days.daysBetween(DateTime().toLocalDate(), localDate).days < 2 -> dayOfWeekResourceId = R.string.tomorrow_undercase
        Days.daysBetween(DateTime().toLocalDate(), localDate).days < 7 -> {
            dayOfWeekResourceId = when (localDate.dayOfWeek) {
                DateTimeConstants.MONDAY -> R.string.monday
                DateTimeConstants.TUESDAY -> R.string.tuesday
                DateTimeConstants.WEDNESDAY -> R.string.wednesday
                DateTimeConstants.THURSDAY -> R.string.thursday
                DateTimeConstants.FRIDAY -> R.string.friday
                DateTimeConstants.SATURDAY -> R.string.saturday
                DateTimeConstants.SUNDAY -> R.string.sunday
                else -> R.string.variable
            }
            formattedTime = if (dayOfWeekResourceId == R.string.variable) this.toFormattedDateWithMonthAndDayOfWeek() else ""
        }
        else -> {
            dayOfWeekResourceId = R.string.variable
            formattedTime = this.toFormattedDateWithMonthAndDayOfWeek()
        }
    }
    return Pair(dayOfWeekResourceId, formattedTime)
}

@Deprecated("Use java.time libraries instead.")
fun DateTime.toFormattedDateWithMonthAndDayOfWeek(): String =
    "${DateTimeFormat.forPattern("MMMM d").print(this)}${this.dayOfMonth.getDayOfMonthSuffix()}"

@Deprecated("Use java.time libraries instead.")
fun DateTime.toFormattedDateWithDayOfWeekCustomScheduledMessage(): String =
    DateTimeFormat.forPattern("EE, MMM d'${this.dayOfMonth.getDayOfMonthSuffix()}', Y").print(this)
