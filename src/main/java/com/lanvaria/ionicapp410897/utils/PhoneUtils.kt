/*
 * Phone and email helpers built on Android's PhoneNumberUtils and libphonenumber. Each parsing
 * helper uses the given region, or the device locale's country if none is given, to read numbers
 * without a leading +. A parse failure makes validation return false, and makes formatting return
 * the input unchanged.
 */
package com.lanvaria.ionicapp410897.utils

import android.telephony.PhoneNumberUtils
import androidx.core.util.PatternsCompat
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

object PhoneUtils {

    const val usAndCanadaEmergencyNumber = "911"
    const val australiaEmergencyNumber = "000"

    fun isValidEmailOrPhone(emailOrPhone: String): Boolean {
        // isGlobalPhoneNumber checks only the character format, not whether the number exists.
        val isValidPhone = PhoneNumberUtils.isGlobalPhoneNumber(emailOrPhone)
        val isValidEmail = PatternsCompat.EMAIL_ADDRESS.matcher(emailOrPhone).matches()

        return isValidPhone || isValidEmail
    }

    @Deprecated("Use injectable PhoneAndEmailValidator instead")
    fun isValidPhoneNumber(phoneNumber: String?, countryCode: String? = null): Boolean {
        if (phoneNumber.isNullOrBlank()) {
            return false
        }
        val phoneUtil = PhoneNumberUtil.getInstance()
        val phoneNumberHandle =
            try {
                phoneUtil.parse(phoneNumber, countryCode ?: Locale.getDefault().country)
            } catch (e: Exception) {
                return false
            }

        return phoneUtil.isValidNumber(phoneNumberHandle)
    }

    fun formatPhoneNumberWithCountryCode(phoneNumber: String, countryCode: String?): String {
        // Blank input and short codes skip parsing. For example, "911" and "*123" are returned as
        // given.
        if (phoneNumber.isBlank() || isExtension(phoneNumber)) {
            return phoneNumber
        }
        val phoneUtil = PhoneNumberUtil.getInstance()
        val phoneNumberHandle =
            try {
                phoneUtil.parse(phoneNumber, countryCode ?: Locale.getDefault().country)
            } catch (e: Exception) {
                return phoneNumber
            }

        // Example: "650-555-1234" with region US becomes "+16505551234".
        return phoneUtil.format(phoneNumberHandle, PhoneNumberUtil.PhoneNumberFormat.E164)
    }

    private fun isExtension(phoneNumber: String): Boolean {
        // && binds tighter than ||, so this is true for any string of up to 3 characters, or a
        // string starting with * of up to 4.
        return phoneNumber.startsWith("*") && phoneNumber.length <= 4 || phoneNumber.length <= 3
    }

    /**
     * A null receiver compares unequal and returns false.
     */
    fun String?.isAnonymousNumber(): Boolean {
        return this == ANONYMOUS_NUMBER
    }

    private const val ANONYMOUS_NUMBER = "+266696687"
}
