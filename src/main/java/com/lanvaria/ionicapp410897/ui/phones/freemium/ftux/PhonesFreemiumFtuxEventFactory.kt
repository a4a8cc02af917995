/*
 * Factory, created through injection with no dependencies, that returns a new navigation event on
 * each call. It has one method for each of the five event types this fragment uses. None of the
 * events hold fields, so a fresh instance per call carries nothing between uses.
 */
package com.lanvaria.ionicapp410897.ui.phones.freemium.ftux

import javax.inject.Inject

public class PhonesFreemiumFtuxEventFactory @Inject constructor() {
  public fun createNavigateBackEvent(): NavigateBackEvent {
    return NavigateBackEvent()
  }

  public fun createNavigateToEnableNotificationsEvent(): NavigateToEnableNotificationsEvent {
    return NavigateToEnableNotificationsEvent()
  }

  public fun createNavigateToEnableAudioEvent(): NavigateToEnableAudioEvent {
    return NavigateToEnableAudioEvent()
  }

  public fun createNavigateToAllSetEvent(): NavigateToAllSetEvent {
    return NavigateToAllSetEvent()
  }

  public fun createNavigateToSetupEvent(): NavigateToSetupEvent {
    return NavigateToSetupEvent()
  }
}
