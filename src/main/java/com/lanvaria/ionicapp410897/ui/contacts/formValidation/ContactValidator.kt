/*
 * Validates a contact form's phone and email fields: both being empty fails only when
 * requiresPhoneOrEmail is set, and any non-empty field must pass the injected
 * PhoneAndEmailValidator.
 */
package com.lanvaria.ionicapp410897.ui.contacts.formValidation

import com.lanvaria.ionicapp410897.utils.PhoneAndEmailValidator
import javax.inject.Inject

class ContactValidator @Inject constructor(
    private val phoneAndEmailValidator: PhoneAndEmailValidator
) {

    fun validatePhoneNumber(phoneNumber: String, emailAddress: String, requiresPhoneOrEmail: Boolean = true): Boolean {

        if (requiresPhoneOrEmail && phoneNumber.isEmpty() && emailAddress.isEmpty())
            return false

        // With the phone empty and the email filled, this method returns true and leaves the
        // email's format to validateEmailAddress.
        if (phoneNumber.isNotEmpty())
            return phoneAndEmailValidator.isValidPhoneNumber(phoneNumber)

        return true
    }

    fun validateEmailAddress(emailAddress: String, phoneNumber: String, requiresPhoneOrEmail: Boolean = true): Boolean {

        if (requiresPhoneOrEmail && emailAddress.isEmpty() && phoneNumber.isEmpty())
            return false

        if (emailAddress.isNotEmpty())
            return phoneAndEmailValidator.isValidEmail(emailAddress)

        return true
    }

}
