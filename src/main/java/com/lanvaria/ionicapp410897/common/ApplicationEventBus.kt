/*
 * A process-wide bus that carries untyped events from publishers to whoever collects
 * observableEvents. publish returns at once; emission happens in a coroutine on the main
 * dispatcher inside the process-lifetime scope.
 */
package com.lanvaria.ionicapp410897.common

import com.lanvaria.ionicapp410897.common.di.Main
import com.lanvaria.ionicapp410897.common.di.ProcessLifecycleScope
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@Singleton
class ApplicationEventBus @Inject constructor(
    @ProcessLifecycleScope private val processScope: CoroutineScope,
    @Main private val uiDispatcher: CoroutineDispatcher
) {
    /**
     * This flow has no replay and no buffer. An event published while nothing is collecting is
     * lost, and emit suspends until every current collector takes it.
     */
    private val liveLoginEvent = MutableSharedFlow<Any>()
    val observableEvents: Flow<Any> = liveLoginEvent

    fun publish(event: Any) {
        processScope.launch(context = uiDispatcher) {
            liveLoginEvent.emit(event)
        }
    }

}
