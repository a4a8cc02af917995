/*
 * Each call returns a new NavigateToCallsEvent, and the empty constructor lets Hilt inject the
 * factory.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.allSet

import javax.inject.Inject

class AllSetFragmentEventFactory @Inject constructor() {
    fun createNavigateToCallsEvent() = NavigateToCallsEvent()
}
