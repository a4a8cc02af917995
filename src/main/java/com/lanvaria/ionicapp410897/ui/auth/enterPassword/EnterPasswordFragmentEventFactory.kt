/*
 * Builds one-shot UI events for the password screen, adding a navigate-to-code-entry event to the
 * events the inherited common factory provides.
 */
package com.lanvaria.ionicapp410897.ui.auth.enterPassword

import com.lanvaria.ionicapp410897.common.ApplicationEventBus
import com.lanvaria.ionicapp410897.utils.CommonEventFactory
import javax.inject.Inject

class EnterPasswordFragmentEventFactory @Inject constructor(
    applicationEventBus: ApplicationEventBus
) : CommonEventFactory(applicationEventBus) {

    fun createNavigateToEnterCodeEvent(mfaData: MfaResponseModel): NavigateToEnterCodeEvent {
        return NavigateToEnterCodeEvent(mfaData)
    }
}
