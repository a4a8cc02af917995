/*
 * Holds app-wide visibility of the call warning banner as a StateFlow that starts hidden.
 * Collectors receive only real changes, because a StateFlow skips values equal to the current one.
 */
package com.lanvaria.ionicapp410897.common

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

@Singleton
class MainActivityCallWarningBannerModel @Inject constructor() {
    private val isCallWarningBannerVisible = MutableStateFlow(false)

    val observableBannerState: StateFlow<Boolean> = isCallWarningBannerVisible

    fun updateBannerState(isVisible: Boolean) {
        isCallWarningBannerVisible.update { isVisible }
    }
}
