/*
 * Injectable factory that builds navigation events for the extension step, returning a new
 * instance on each call.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.extension

import javax.inject.Inject

class FtuxPhonesExtensionEventFactory @Inject constructor() {

  fun createNavigateToAllSetEvent(): NavigateToAllSetEvent {
    return NavigateToAllSetEvent()
  }

  fun createNavigateToCallsEvent(): NavigateToCallsEvent {
    return NavigateToCallsEvent()
  }
}
