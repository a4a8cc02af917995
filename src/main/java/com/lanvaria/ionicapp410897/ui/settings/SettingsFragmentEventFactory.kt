/*
 * Creates the settings screen's event objects from an injectable class with no dependencies.
 */
package com.lanvaria.ionicapp410897.ui.settings

import javax.inject.Inject

/**
 * Each call returns a new event object.
 */
class SettingsFragmentEventFactory @Inject constructor() {
    fun createShowErrorSnackEvent() = ShowErrorSnack()
    /**
     * Only this event carries data: the message string is passed to TextReferralLinkEvent
     * unchanged.
     */
    fun createSmsReferralEvent(message: String) = TextReferralLinkEvent(message)
    fun createLogoutEvent() = LogoutEvent()
    fun createNotificationsClickedEvent() = NotificationsClickedEvent()
    fun createTextFeedbackClickedEvent() = TextFeedbackClickedEvent()
    fun createCustomerSupportClickedEvent() = CustomerSupportClickedEvent()
    fun createCardReaderClickedEvent() = CardReaderClickedEvent()
    fun createAboutThisAppClickedEvent() = AboutThisAppClickedEvent()
}
