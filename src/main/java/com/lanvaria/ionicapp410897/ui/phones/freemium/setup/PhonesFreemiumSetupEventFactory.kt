/*
 * Injectable factory that returns a new navigation event on each call, either forward to the
 * all-set screen or back.
 */
package com.lanvaria.ionicapp410897.ui.phones.freemium.setup

import javax.inject.Inject

public class PhonesFreemiumSetupEventFactory @Inject constructor() {
  public fun createNavigateToAllSetEvent(): NavigateToAllSetEvent = NavigateToAllSetEvent()

  public fun createNavigateBackEvent(): NavigateBackEvent = NavigateBackEvent()
}
