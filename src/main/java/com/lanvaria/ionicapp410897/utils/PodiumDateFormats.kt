/*
 * Pattern strings for date formatters, plus one time zone ID.
 */
package com.lanvaria.ionicapp410897.utils

/**
 * Date format patterns shared by the app.
 */
object PodiumDateFormats {
    const val DEFAULT = "yyyy-MM-dd'T'HH:mm:SS.sss'Z'"
    const val DEFAULT_NO_T = "yyyy-MM-dd HH:mm:ss.SSSSSS'Z'"
    const val DEFAULT_EXTRA_MILLIS = "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'"
    /**
     * The quoted 'Z' is matched as a literal letter, not parsed as an offset.
     */
    const val DEFAULT_NO_MILLIS = "yyyy-MM-dd'T'HH:mm:ss'Z'"
    const val DEFAULT_NO_TIMEZONE = "yyyy-MM-dd HH:mm:ss"
    /**
     * A zone ID, not a pattern.
     */
    const val DEFAULT_TIMEZONE = "UTC"
    const val DAY_IN_MONTH = "MMM d, yyyy"
    const val DAY_IN_FULL_MONTH = "MMMM d, yyyy"
    /**
     * 'at' is literal text, h is the unpadded 12-hour clock and a is the AM/PM marker.
     */
    const val DAY_IN_MONTH_WITH_TIME = "MMM d, yyyy 'at' h:mm a"
    const val DAY_IN_FULL_MONTH_WITH_TIME = "MMMM d, yyyy 'at' h:mm a"
    const val DAY_OF_WEEK_DATE = "EE, MMM d"
    const val TIME_ONLY = "h:mm a"
    const val DATE_NO_YEAR = "MMM d"
    /**
     * Digits only with no separators, month first.
     */
    const val PLAIN_TEXT = "MMddyyyy"
}
