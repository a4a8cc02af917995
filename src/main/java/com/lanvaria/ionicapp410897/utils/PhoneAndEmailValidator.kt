package com.lanvaria.ionicapp410897.utils

import androidx.core.util.PatternsCompat

import com.google.i18n.phonenumbers.PhoneNumberUtil

import java.util.Locale

import javax.inject.Inject

/**
 * Holds no state, so any injected instance behaves the same.
 */
class PhoneAndEmailValidator
    @Inject
    constructor() {
        /**
         * Check if a phone number is valid, optionally validating against a country.
         *
         * @param phoneNumber the phone number to validate, can have no country.
         * @param country a valid country name code, like "US" or "BR".
         */
        fun isValidPhoneNumber(
            phoneNumber: String?,
            country: String? = null,
        ): Boolean {
            // Fast return for empty input
            if (phoneNumber.isNullOrBlank()) return false

            // The region is used to read numbers written without a leading "+"; a number with "+"
            // carries its own calling code.
            val countryCode = country ?: Locale.getDefault().country

            val phoneUtil = PhoneNumberUtil.getInstance()

            val number =
                try {
                    // parse throws on input it cannot read as a number; any exception here counts
                    // as invalid instead of propagating.
                    phoneUtil.parse(phoneNumber, countryCode)
                } catch (e: Exception) {
                    return false
                }

            // Stricter than a successful parse: the number must also match the numbering rules of
            // its region.
            return phoneUtil.isValidNumber(number)
        }

        /**
         * Basic validation for an email address.
         */
        fun isValidEmail(text: String): Boolean = PatternsCompat.EMAIL_ADDRESS.matcher(text).matches()
    }
