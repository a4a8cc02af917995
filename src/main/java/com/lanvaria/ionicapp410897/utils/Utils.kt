package com.lanvaria.ionicapp410897.utils

import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import androidx.compose.ui.graphics.Color
import com.auth0.android.jwt.JWT
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.common.fcm.NotificationDecrypter
import com.lanvaria.ionicapp410897.dto.ChargeKeyedInPaymentResponse
import com.lanvaria.ionicapp410897.dto.CreateInvoiceResult
import com.lanvaria.ionicapp410897.entities.GeneralContactEntity
import com.lanvaria.ionicapp410897.ui.conversations.details.UrlWithPosition
import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo
import com.lanvaria.ionicapp410897.ui.payments.redesign.item.PaymentItemErrors
import com.lanvaria.ionicapp410897.ui.theme.PodiumColors
import kotlinx.coroutines.flow.MutableStateFlow
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Minutes
import java.math.RoundingMode
import java.text.NumberFormat
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

const val DATE_MASK_MAX_LENGTH = 8

/**
 * True only when UUID.fromString accepts the string; any thrown exception gives false.
 */
fun String.isUUID(): Boolean {
    return try {
        UUID.fromString(this)
        true
    } catch (e: Exception) {
        false
    }
}

object Utils {
    const val STRIPE_TEST_KEY = "pk_test_PLACEHOLDER"

    /** Reviews tab chosen automatically on the first visit: 0 all reviews, 1 your reviews. */
    val REVIEW_INDEX = MutableStateFlow(0)

    private const val MIN_PAYMENT_PENNIES = 50

    enum class ContactSupportOptionsState {
        ALL_ENABLED,
        LATE_NIGHT,
    }

    /** Text and call support run from 06:00 through 18:59 in the given (support team) time. */
    fun getSupportState(supportTime: ZonedDateTime): ContactSupportOptionsState =
        if (supportTime.hour in 6..18) ContactSupportOptionsState.ALL_ENABLED
        else ContactSupportOptionsState.LATE_NIGHT

    /** A blank token is expired; a malformed one throws DecodeException for the caller to log. */
    fun isJwtExpired(leewaySeconds: Long, jwt: String): Boolean =
        jwt.isBlank() || JWT(jwt).isExpired(leewaySeconds)

    fun decryptNotificationString(message: String?, key: String?): String? =
        NotificationDecrypter().decryptNotificationString(message, key)

    // Avatars

    private val avatarColors = listOf(
        PodiumColors.blueLightest to PodiumColors.blueDarker,
        PodiumColors.greenLightest to PodiumColors.greenDarkest,
        PodiumColors.goldLightest to PodiumColors.goldDarkest,
        PodiumColors.orangeLightest to PodiumColors.orangeDarkest,
        PodiumColors.purpleLightest to PodiumColors.purpleDarkest,
        PodiumColors.pinkLightest to PodiumColors.pinkDarkest,
        PodiumColors.tealLightest to PodiumColors.tealDarkest,
        PodiumColors.indigoLightest to PodiumColors.indigoDarkest,
    )

    /** Background and text colours picked from the name, so a name always gets the same pair. */
    fun getAvatarColors(fullName: String?): Pair<Color, Color> =
        avatarColors[Math.floorMod(fullName.orEmpty().trim().lowercase().hashCode(), avatarColors.size)]

    /** Placeholder avatar for a contact known only by phone number or email; one drawable serves all. */
    @Suppress("UNUSED_PARAMETER")
    fun getAvatarResId(phoneOrEmail: String?): Int = R.drawable.ic_avatar

    @Suppress("UNUSED_PARAMETER")
    fun getContactInitialsAvatarResId(contact: GeneralContactEntity): Int = R.drawable.ic_user

    /** First letters of the first and last words, upper case; "?" for a blank name. */
    fun getInitials(fullName: String?): String {
        val words = fullName.orEmpty().trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
        val initials = listOfNotNull(words.firstOrNull(), words.drop(1).lastOrNull())
            .joinToString("") { it.first().toString() }
        return initials.uppercase().ifEmpty { "?" }
    }

    fun capitalizeFirstLetter(text: String): String = text.replaceFirstChar { it.titlecase() }

    // Links

    fun isValidUrl(url: String): Boolean = Patterns.WEB_URL.matcher(url).matches()

    /** Every link in the text, with the index of its first and of its last character. */
    fun getUrlsInsideString(text: String?): List<UrlWithPosition> {
        val matcher = Patterns.WEB_URL.matcher(text ?: return emptyList())
        val urls = mutableListOf<UrlWithPosition>()
        while (matcher.find()) {
            urls.add(UrlWithPosition(matcher.group(), matcher.start(), matcher.end() - 1))
        }
        return urls
    }

    /** Adds https:// when the link has no scheme; throws IllegalArgumentException if it is no link. */
    fun validateAndOpenUrl(url: String, openUri: (String) -> Unit) {
        val fullUrl = if (Regex("^[a-zA-Z][a-zA-Z0-9+.-]*://").containsMatchIn(url)) url else "https://$url"
        require(isValidUrl(fullUrl)) { "Not a valid link: $url" }
        openUri(fullUrl)
    }

    // Arguments

    fun <T> getField(bundle: Bundle, key: String, clazz: Class<T>): T? {
        @Suppress("DEPRECATION")
        val value = bundle.get(key)
        return if (clazz.isInstance(value)) clazz.cast(value) else null
    }

    fun <T> getExtra(intent: Intent, key: String, clazz: Class<T>): T? =
        intent.extras?.let { getField(it, key, clazz) }

    // Money: amounts are whole pennies (US cents)

    private fun currencyFormat(): NumberFormat = NumberFormat.getCurrencyInstance(Locale.US)

    private fun decimalFormat(fractionDigits: Int): NumberFormat =
        NumberFormat.getNumberInstance(Locale.US).apply {
            minimumFractionDigits = fractionDigits
            maximumFractionDigits = fractionDigits
        }

    /** For example 123456 gives "$1,234.56". */
    fun penniesToCurrency(pennies: Int): String = currencyFormat().format(pennies / 100.0)

    /** For example 123456 gives "1,234.56". */
    fun penniesToCurrencyWithoutSymbol(pennies: Int): String = decimalFormat(2).format(pennies / 100.0)

    /** Whole dollars, cents dropped: 123456 gives "1,234". */
    fun penniesToCurrencyWithoutSymbolAndNoDecimal(pennies: Int): String = decimalFormat(0).format(pennies / 100)

    /** Reads "$1,234.56", "1234.5" or "12" as pennies; text without a number gives 0. */
    fun paymentAmountStringToPennies(amount: String?): Int =
        amount?.filter { it.isDigit() || it == '.' }?.toBigDecimalOrNull()
            ?.movePointRight(2)?.setScale(0, RoundingMode.HALF_UP)?.toInt() ?: 0

    /** Groups the whole part of a typed amount and keeps the decimals as typed: "12345.5" gives "12,345.5". */
    fun formatCurrencyWithoutSymbol(amount: String): String {
        val digits = amount.filter { it.isDigit() || it == '.' }
        if (digits.isEmpty()) return ""
        val whole = digits.substringBefore('.').ifEmpty { "0" }
        val grouped = decimalFormat(0).format(whole.toBigInteger())
        return if ('.' in digits) "$grouped.${digits.substringAfter('.').filter { it.isDigit() }}" else grouped
    }

    /** formatCurrencyWithoutSymbol with a dollar sign; empty input stays empty. */
    fun formatCurrencyCustom(amount: String): String =
        formatCurrencyWithoutSymbol(amount).let { if (it.isEmpty()) it else "$$it" }

    fun isValidMinAndMax(amount: String?, limit: Int): PaymentRepo.SavePaymentItemStatus {
        val pennies = paymentAmountStringToPennies(amount)
        return when {
            pennies < MIN_PAYMENT_PENNIES -> PaymentRepo.SavePaymentItemStatus.MIN_ERROR_PAYMENT_AMOUNT
            pennies > limit -> PaymentRepo.SavePaymentItemStatus.MAX_ERROR_PAYMENT_AMOUNT
            else -> PaymentRepo.SavePaymentItemStatus.SUCCESS_PAYMENT_ITEM
        }
    }

    /** otherItemsTotal is the pennies of the request's other items, which together must stay within the limit. */
    fun isValidMinAndMaxPaymentItem(amount: String?, limit: Int, otherItemsTotal: Int): PaymentItemErrors {
        val pennies = paymentAmountStringToPennies(amount)
        return when {
            pennies < MIN_PAYMENT_PENNIES -> PaymentItemErrors.MIN_ERROR
            pennies > limit -> PaymentItemErrors.MAX_ERROR
            pennies + otherItemsTotal > limit -> PaymentItemErrors.MAX_TOTAL_AMOUNT
            else -> PaymentItemErrors.NONE
        }
    }

    /** A missing body or any error in it counts as failed. */
    fun manualEntryResponseContainErrors(result: ChargeKeyedInPaymentResponse?): Boolean =
        result == null || !result.errors.isNullOrEmpty()

    fun invoiceResponseContainErrors(result: CreateInvoiceResult?): Boolean =
        result == null || !result.errors.isNullOrEmpty()

    fun createPaymentSubject(accountName: String?): String =
        if (accountName.isNullOrBlank()) "Payment request" else "Payment request from $accountName"

    /** Card expiry as MM/YY, for example ("3", "2027") gives "03/27". */
    fun formatDateCardOnFile(expMonth: String, expYear: String): String =
        "${expMonth.padStart(2, '0')}/${expYear.takeLast(2)}"

    // Durations

    /** Seconds as m:ss, or h:mm:ss from one hour on. */
    fun getFormattingCallDuration(seconds: Int): String {
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        val rest = seconds % 60
        return if (hours > 0) "%d:%02d:%02d".format(hours, minutes, rest) else "%d:%02d".format(minutes, rest)
    }

    fun secondsToMinutes(seconds: Int): String = "%d:%02d".format(seconds / 60, seconds % 60)

    fun millisToMinutes(millis: Int): String = secondsToMinutes(millis / 1000)

    /** For example 185000 gives "3m 5s"; null gives "". */
    fun millisToFormattedMinutes(millis: Int?): String {
        val seconds = (millis ?: return "") / 1000
        return if (seconds >= 60) "${seconds / 60}m ${seconds % 60}s" else "${seconds}s"
    }

    // Dates

    /** Parses in UTC; text that does not fit the pattern gives null. */
    @Suppress("DEPRECATION")
    fun toDateForConversation(date: String, format: String): Date? = date.parseDate(format)

    @JvmName("toDateForConversationReceiver")
    fun String.toDateForConversation(format: String): Date? = toDateForConversation(this, format)

    /** Formats in UTC unless another time zone is given, so a date parsed above keeps its day. */
    @Suppress("DEPRECATION")
    fun formatForConversation(inputDate: Date, outputFormat: String, timeZone: TimeZone = utc): String =
        inputDate.formatToString(outputFormat, timeZone).orEmpty()

    @JvmName("formatForConversationReceiver")
    fun Date.formatForConversation(outputFormat: String, timeZone: TimeZone = utc): String =
        formatForConversation(this, outputFormat, timeZone)

    private val utc: TimeZone = TimeZone.getTimeZone("UTC")

    /** ISO 8601 dates of the backend, with a 'T' or a space before the time; null if unreadable. */
    private fun parseInstant(isoDate: String?): Instant? {
        val text = isoDate?.trim()?.replace(' ', 'T')?.takeIf { it.isNotEmpty() } ?: return null
        return try {
            OffsetDateTime.parse(text).toInstant()
        } catch (e: DateTimeParseException) {
            try {
                LocalDateTime.parse(text).toInstant(ZoneOffset.UTC)
            } catch (e: DateTimeParseException) {
                null
            }
        }
    }

    private fun format(instant: Instant, zone: ZoneId, pattern: String): String =
        DateTimeFormatter.ofPattern(pattern, Locale.getDefault()).withZone(zone).format(instant)

    /** Time for today, weekday and time for the last week, otherwise the date and time. */
    fun getDayAndTimeForConversation(publishDate: String?, now: Date, timeZone: TimeZone): String {
        val instant = parseInstant(publishDate) ?: return ""
        val zone = timeZone.toZoneId()
        val days = ChronoUnit.DAYS.between(instant.atZone(zone).toLocalDate(), now.toInstant().atZone(zone).toLocalDate())
        val sameYear = instant.atZone(zone).year == now.toInstant().atZone(zone).year
        val pattern = when {
            days == 0L -> "h:mm a"
            days in 1..6 -> "EEE h:mm a"
            sameYear -> "MMM d, h:mm a"
            else -> "MMM d, yyyy, h:mm a"
        }
        return format(instant, zone, pattern)
    }

    /** The day a message belongs to, for the date header above it. */
    fun getDayForConversation(publishDate: String?, now: DateTime): String {
        val instant = parseInstant(publishDate) ?: return ""
        val zone = now.zone.toTimeZone().toZoneId()
        val sameYear = instant.atZone(zone).year == now.year
        return format(instant, zone, if (sameYear) "EEEE, MMMM d" else "EEEE, MMMM d, yyyy")
    }

    /**
     * A string resource and its one argument: today or yesterday with the time, otherwise the
     * date and time through R.string.variable.
     */
    fun getConversationTimeStamp(publishDate: DateTime, now: DateTime): Pair<Int, String> {
        val date = publishDate.withZone(now.zone)
        val time = date.toString("h:mm a")
        return when (Days.daysBetween(date.toLocalDate(), now.toLocalDate()).days) {
            0 -> Pair(R.string.today_with_time, time)
            1 -> Pair(R.string.yesterday_at, time)
            else -> Pair(R.string.variable, date.toString("EEE, MMM d, yyyy 'at' h:mm a"))
        }
    }

    /** Time of a note: the time alone on the same day, otherwise with the date. */
    fun getTimeForInternalMessaging(isoDate: String?, nowMillis: Long, timeZone: TimeZone): String {
        val instant = parseInstant(isoDate) ?: return ""
        val zone = timeZone.toZoneId()
        val sameDay = instant.atZone(zone).toLocalDate() == Instant.ofEpochMilli(nowMillis).atZone(zone).toLocalDate()
        return format(instant, zone, if (sameDay) "h:mm a" else "MMM d 'at' h:mm a")
    }

    /** Short time of the last message in a list: time today, weekday this week, else the date. */
    fun getPrettyTimeStampFromString(publishDate: String?): String {
        val instant = parseInstant(publishDate) ?: return ""
        val zone = ZoneId.systemDefault()
        val days = ChronoUnit.DAYS.between(instant.atZone(zone).toLocalDate(), LocalDate.now(zone))
        return format(instant, zone, if (days == 0L) "h:mm a" else if (days in 1..6) "EEE" else "M/d/yy")
    }

    /**
     * How long ago the date was: "just now", minutes, hours or days (with " ago" unless
     * shouldAppendAgo is false), or the date itself after a week. Null gives null.
     */
    fun getPrettyTimeStamp(date: DateTime?, shouldAppendAgo: Boolean = true, shouldAddLowerCase: Boolean = false): String? {
        date ?: return null
        val minutes = Minutes.minutesBetween(date, DateTime.now()).minutes
        val relative = when {
            minutes < 1 -> null
            minutes < 60 -> "$minutes min"
            minutes < 60 * 24 -> "${minutes / 60} hr"
            minutes < 60 * 24 * 7 -> (minutes / (60 * 24)).let { if (it == 1) "1 day" else "$it days" }
            else -> null
        }
        val text = when {
            relative != null -> if (shouldAppendAgo) "$relative ago" else relative
            minutes < 1 -> "Just now"
            else -> date.toString("MMM d, yyyy")
        }
        return if (shouldAddLowerCase) text.lowercase() else text
    }

    /** Today at noon and at 6 PM while still ahead (null once past), and tomorrow at 9 AM. */
    fun getDefaultScheduledTimes(now: DateTime): List<DateTime?> {
        val today = now.withTimeAtStartOfDay()
        val noon = today.withHourOfDay(12)
        val evening = today.withHourOfDay(18)
        return listOf(
            noon.takeIf { it.isAfter(now) },
            evening.takeIf { it.isAfter(now) },
            today.plusDays(1).withHourOfDay(9),
        )
    }

    /** Joda weekday numbers, with 0 (and 7) for Sunday. */
    fun getDayOfWeekResourceIdFromInt(day: Int): Int = when (Math.floorMod(day, 7)) {
        1 -> R.string.monday
        2 -> R.string.tuesday
        3 -> R.string.wednesday
        4 -> R.string.thursday
        5 -> R.string.friday
        6 -> R.string.saturday
        else -> R.string.sunday
    }

    /** The next date after now on that day of the month; short months use their last day. */
    fun getNextDayOfMonth(dayOfMonth: Int, now: DateTime): DateTime {
        val thisMonth = now.withDayOfMonth(dayOfMonth.coerceIn(1, now.dayOfMonth().maximumValue))
        if (thisMonth.isAfter(now)) return thisMonth
        val nextMonth = now.plusMonths(1)
        return nextMonth.withDayOfMonth(dayOfMonth.coerceIn(1, nextMonth.dayOfMonth().maximumValue))
    }

    /** The same day three months on. */
    fun getNextQuarterDay(now: DateTime): DateTime = now.plusMonths(3)

    val firstDayOfNextMonth: DateTime
        get() = DateTime.now().plusMonths(1).withDayOfMonth(1).withTimeAtStartOfDay()
}
