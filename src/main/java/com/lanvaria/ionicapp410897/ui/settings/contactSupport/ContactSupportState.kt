/*
 * Immutable screen state recording which contact-support options the screen should offer.
 */
package com.lanvaria.ionicapp410897.ui.settings.contactSupport

import com.lanvaria.ionicapp410897.utils.Utils

data class ContactSupportState(
    val state: Utils.ContactSupportOptionsState
)
