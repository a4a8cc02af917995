/*
 * Exposes the stored do-not-disturb flag as a StateFlow. The flow reads false until initialize is
 * called. initialize reads the saved value once, uses it as the default for the key's flow, and
 * then mirrors every stored change into the state.
 */
package com.lanvaria.ionicapp410897.common

import com.lanvaria.ionicapp410897.DataStoreWrapper
import com.lanvaria.ionicapp410897.common.di.Main
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@Singleton
class DoNotDisturbPublisher @Inject constructor(
    @Main private val mainScope: CoroutineScope,
    @Main private val uiDispatcher: CoroutineDispatcher,
    private val dataStoreWrapper: DataStoreWrapper
){

    private val mutableState = MutableStateFlow(false)
    val observableDnDState: StateFlow<Boolean> = mutableState

    fun initialize() {
        mainScope.launch(context = uiDispatcher) {
            // A missing stored value is treated as disabled.
            val startingValue = dataStoreWrapper.getBoolean(DataStoreWrapper.DO_NOT_DISTURB_ENABLED)
                ?: false
            // collect never returns on its own, so this coroutine lives as long as mainScope.
            // Because StateFlow ignores equal values, observers only see actual changes.
            dataStoreWrapper.getKeyAsFlow(DataStoreWrapper.DO_NOT_DISTURB_ENABLED, startingValue)
                .collect { isEnabled -> mutableState.update { isEnabled } }
        }
    }

}
