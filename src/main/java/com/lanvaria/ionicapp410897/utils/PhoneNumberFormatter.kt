package com.lanvaria.ionicapp410897.utils

import android.telephony.PhoneNumberUtils

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber

import java.util.Locale

object PhoneNumberFormatter {
    /**
     * @param numberString Phone that may have "+" with the country calling code.
     * @param locale Used to load the country against which the number will be formatted.
     * @param canUseInternationalFormat If false, never will display with country code, even as "+xx"
     * @param skipIfInvalid If true and number is invalid, returns it untouched.
     *
     * @return Formatted legible version of input phone number.
     *         The result may have "+" and/or the country calling code, depending on [canUseInternationalFormat] and [locale].
     *         Null if the number can't be parsed; |numberString| for the country calling code 266.
     */
    fun format(
        numberString: String?,
        canUseInternationalFormat: Boolean = false,
        skipIfInvalid: Boolean = false,
        locale: Locale = Locale.getDefault(),
    ): String? {
        if (numberString == null) return null

        // This region reads numbers without "+" and decides which calling code counts as domestic
        // below.
        val regionAlpha2Code = locale.country

        // For format, with Google LibPhoneNumber, the procedure is to parse the input number
        // and then try to reformat it based on arguments like the country.

        // Parse
        val phoneUtil = PhoneNumberUtil.getInstance()

        // Stays null when parsing fails. The method then returns null, since none of the early
        // returns below fire for null.
        var numberParsed: Phonenumber.PhoneNumber? = null

        try {
            numberParsed = phoneUtil.parse(numberString, regionAlpha2Code)
        } catch (_: Exception) {
            // The number string may be not valid -> ignore, nothing will be formatted
        }

        // Special Cases

        // Numbers with the country calling code 266 are returned untouched.
        if (numberParsed?.countryCode == 266) return numberString

        // Normal Cases

        // Return the input untouched if it was parsed but is not a valid number
        if (skipIfInvalid && numberParsed?.let { phoneUtil.isValidNumber(it) } == false) {
            // Reached only for a parsed but invalid number; a failed parse makes the check null
            // rather than false.
            return numberString
        }

        // Format
        val expectedCountryCode = phoneUtil.getCountryCodeForRegion(regionAlpha2Code)

        // International only when allowed, the input starts with "+", and its calling code differs
        // from the locale's. For example, with a US locale (code 1), "+1 ..." stays national,
        // while "+44 ..." is shown with +44.
        val format =
            if (canUseInternationalFormat &&
                numberString.startsWith("+") &&
                (numberParsed == null || expectedCountryCode != numberParsed.countryCode)
            ) {
                // Include the country calling code
                PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
            } else {
                // Return only the national phone number
                PhoneNumberUtil.PhoneNumberFormat.NATIONAL
            }

        val formatted =
            numberParsed?.let {
                phoneUtil.format(it, format)
            }

        return formatted
    }

    /**
     * Format a phone number to E164 format.
     * See PhoneNumberUtils for detailed comments.
     */
    fun formatForEntry(
        numberString: String?,
        country: String? = null,
    ): String? {
        if (numberString == null) return null

        val regionCode = country ?: Locale.getDefault().country

        // Can return null for input it cannot turn into E164.
        return PhoneNumberUtils.formatNumberToE164(numberString, regionCode)
    }
}
