/*
 * Builds a new view state with the given name, using copy so the previous state is left unchanged.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.allSet

import javax.inject.Inject

class AllSetVoiceViewStateFactory @Inject constructor() {
    fun updateStateWithName(previousState: AllSetVoiceViewState, name: String): AllSetVoiceViewState {
        return previousState.copy(name = name)
    }

}
