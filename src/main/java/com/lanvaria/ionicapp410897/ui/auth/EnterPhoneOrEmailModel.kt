/*
 * Mutable screen state for the email-or-phone step, edited in place and re-posted.
 */
package com.lanvaria.ionicapp410897.ui.auth

data class EnterPhoneOrEmailModel(
    var isLoading: Boolean = false,
    var error: String? = null,
    var ssoUrl: String? = null,
    var moveToNext: Boolean = false,
    var googleLoginError: Boolean = false
)
