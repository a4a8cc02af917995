/*
 * Top-level helpers for matching anonymous caller markers and comparing phone numbers. The JvmName
 * makes Java callers see them as static methods on PhoneUtilsKt instead of the default
 * PhoneUtilsKtKt.
 */
@file:JvmName("PhoneUtilsKt")

package com.lanvaria.ionicapp410897.utils

import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

private const val ANONYMOUS_STRING = "Anonymous"
private const val ANONYMOUS_NUMBER = "+266696687"

/**
 * A null value returns false.
 */
fun isAnonymousNumber(value: String?): Boolean {
    return value == ANONYMOUS_NUMBER
}

fun isAnonymousString(value: String?): Boolean {
    return value == ANONYMOUS_STRING
}

fun isSamePhoneNumber(numberA: String, numberB: String, locale: Locale = Locale.getDefault()): Boolean {
    val phoneUtil = PhoneNumberUtil.getInstance()
    // Both numbers take the locale's country as their default region. So "650-555-1234" and "+1
    // 650 555 1234" under a US locale both parse with code 1, and they match.
    return try {
        val parsedPhoneNumberA = phoneUtil.parse(numberA, locale.country)
        val parsedPhoneNumberB = phoneUtil.parse(numberB, locale.country)

        // Weaker match types and parse failures all give false.
        phoneUtil.isNumberMatch(parsedPhoneNumberA, parsedPhoneNumberB) == PhoneNumberUtil.MatchType.EXACT_MATCH
    } catch (e: Exception) {
        false
    }
}

fun String?.looksLikeAnonymousCaller(): Boolean {
    // Only exact, case-sensitive "Anonymous" or "Anonymous Caller" qualify. Null gives false.
    return isAnonymousString(this) || this == "${ANONYMOUS_STRING} Caller"
}
