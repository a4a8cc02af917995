/*
 * Builds NavigateBackEvent instances and is injected with no dependencies; each call returns a new
 * event.
 */
package com.lanvaria.ionicapp410897.ui.conversations.enableNotifications

import javax.inject.Inject

class EnableNotificationsEventFactory @Inject constructor() {
    fun createNavigateBackEvent(): NavigateBackEvent {
        return NavigateBackEvent()
    }
}
