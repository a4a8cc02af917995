/*
 * Broadcasts events of type T to collectors of events through a MutableSharedFlow with no replay
 * or buffer.
 */
package com.lanvaria.ionicapp410897.network

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class SocketListener<T> {
    private val mutableEvents = MutableSharedFlow<T>()
    val events: SharedFlow<T> = mutableEvents.asSharedFlow()


    /**
     * Suspends until current collectors take the event; with no collectors it is dropped.
     */
    suspend fun produceEvent(event: T) {
        mutableEvents.emit(event)
    }
}
