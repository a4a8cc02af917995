/*
 * Creates the screen's state: it starts with every option enabled, and each change produces a copy
 * instead of changing the previous state.
 */
package com.lanvaria.ionicapp410897.ui.settings.contactSupport

import com.lanvaria.ionicapp410897.utils.Utils
import javax.inject.Inject

class ContactSupportStateFactory @Inject constructor() {
    fun createInitialModel() = ContactSupportState(Utils.ContactSupportOptionsState.ALL_ENABLED)
    fun updateStateWithSupportOptionsState(
        previousState: ContactSupportState,
        state: Utils.ContactSupportOptionsState
    ) =
        previousState.copy(state = state)

}
