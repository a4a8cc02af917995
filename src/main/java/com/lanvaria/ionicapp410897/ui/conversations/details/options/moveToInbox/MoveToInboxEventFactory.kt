/*
 * Each call builds a new event instance; the empty injectable constructor means no shared state.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.moveToInbox

import javax.inject.Inject

class MoveToInboxEventFactory @Inject constructor() {
    fun createOnNavigateBackEvent() = OnBackPressedInAssignToEvent()

    fun createOnErrorEvent() = OnErrorEvent()
}
