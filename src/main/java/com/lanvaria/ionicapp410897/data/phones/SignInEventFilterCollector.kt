/*
 * Forwards to the wrapped collector only values that are UserInitiatedSignInEvent or
 * AutoSignInEvent; any other value is dropped without notice.
 */
package com.lanvaria.ionicapp410897.data.phones

import com.lanvaria.ionicapp410897.common.AutoSignInEvent
import com.lanvaria.ionicapp410897.common.UserInitiatedSignInEvent

import kotlinx.coroutines.flow.FlowCollector

class SignInEventFilterCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is UserInitiatedSignInEvent || value is AutoSignInEvent) {
            collector.emit(value)
        }
    }
}
