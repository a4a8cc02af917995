/*
 * Produces FTUXViewState copies with isLoading replaced and all other fields carried over
 * unchanged.
 */
package com.lanvaria.ionicapp410897.ui.ftux

import javax.inject.Inject

class FTUXViewStateFactory @Inject constructor() {
    fun updateStateWithLoading(previousState: FTUXViewState, isLoading: Boolean): FTUXViewState {
        return previousState.copy(isLoading = isLoading)
    }
}
