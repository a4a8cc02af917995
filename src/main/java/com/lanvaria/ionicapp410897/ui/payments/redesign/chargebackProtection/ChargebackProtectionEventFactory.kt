/*
 * Creates continue and navigate-back events, returning a new instance on every call. It can be
 * injected wherever these events are needed.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.chargebackProtection

import javax.inject.Inject

class ChargebackProtectionEventFactory @Inject constructor() {

    fun createContinueEvent(): ContinueEvent = ContinueEvent()

    fun createNavigateBackEvent(): NavigateBackEvent = NavigateBackEvent()
}
