package com.lanvaria.ionicapp410897.utils

import com.lanvaria.ionicapp410897.common.ApplicationEventBus
import javax.inject.Inject

open class CommonEventFactory @Inject constructor(
    private val applicationEventBus: ApplicationEventBus
) {
    /**
     * Creates a [LogInEvent]
     * 
     * @param isAutoSignIn true if is an auto sign in, false if a user manually logged in.
     */
    fun createLogInEvent(isAutoSignIn: Boolean = false): LogInEvent {
        // Every event built here carries the one bus injected into this factory.
        return LogInEvent(
            isAutoSignIn = isAutoSignIn, 
            applicationEventBus = applicationEventBus
        )
    }
}
