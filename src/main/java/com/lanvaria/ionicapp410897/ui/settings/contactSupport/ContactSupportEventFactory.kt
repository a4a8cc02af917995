/*
 * Builds a fresh event object for each contact-support action the view model publishes.
 */
package com.lanvaria.ionicapp410897.ui.settings.contactSupport

import javax.inject.Inject

class ContactSupportEventFactory @Inject constructor() {
    fun visitHelpCenterEvent() = VisitHelpCenterEvent()
    fun callSupport() = CallSupport()
    fun contactTextSupport() = ContactTextSupport()
}
