/*
 * Injectable factory that builds a new update-error, app-settings or survey event on every call,
 * so callers never construct these notification settings events directly.
 */
package com.lanvaria.ionicapp410897.ui.settings.notifications

import javax.inject.Inject

class NotificationSettingsEventFactory
@Inject
constructor() {

    fun createUpdateErrorEvent(): UpdateErrorEvent {
        return UpdateErrorEvent()
    }

    fun createOpenAppSettingsEvent(): OpenAppSettingsEvent {
        return OpenAppSettingsEvent()
    }

    fun createShowSurveyEvent(): OpenDailyFollowUpNotificationSurvey {
        return OpenDailyFollowUpNotificationSurvey()
    }
}
