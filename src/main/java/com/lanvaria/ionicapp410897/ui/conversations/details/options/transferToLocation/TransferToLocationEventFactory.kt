/*
 * An injectable factory whose two methods each return a new back-navigation event or save-error
 * event for TransferToLocationFragment.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.transferToLocation

import javax.inject.Inject

class TransferToLocationEventFactory @Inject constructor() {
    fun createOnNavigateBackEvent(): OnBackPressedInTransferToEvent {
        return OnBackPressedInTransferToEvent()
    }

    fun createOnErrorEvent(): OnErrorEvent {
        return OnErrorEvent()
    }
}
