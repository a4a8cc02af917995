/*
 * Builds the navigation events that the incoming-calls view model publishes, returning a new event
 * object on each call.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.handleIncomingCalls

import javax.inject.Inject

class FtuxPhonesHandleIncomingFragmentEventFactory @Inject constructor() {

    /**
     * The flag travels on to the next screen as the inbound-calls argument.
     */
    fun createNavigateToExtensionEvent(handleIncomingCalls: Boolean): NavigateToExtensionEvent = NavigateToExtensionEvent(handleIncomingCalls)

    fun createNavigateToCallsEvent(): NavigateToCallsEvent = NavigateToCallsEvent()
}
