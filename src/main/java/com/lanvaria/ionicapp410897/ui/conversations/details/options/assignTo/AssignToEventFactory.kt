/*
 * Builds the back-navigation event for the assign-to screen, returning a new instance on each
 * call.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.assignTo

import javax.inject.Inject

class AssignToEventFactory @Inject constructor() {
    fun createOnNavigateBackEvent(): OnBackPressedInAssignToEvent {
        return OnBackPressedInAssignToEvent()
    }
}
