/*
 * Lets a DisposableEffect detach a global layout listener from the same ViewTreeObserver it was
 * added to.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composables

import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffectResult

/**
 * Removes the global layout listener when disposed.
 */
class KeyboardListenerDisposable(
    private val viewTreeObserver: ViewTreeObserver,
    private val onGlobalListener: ViewTreeObserver.OnGlobalLayoutListener
) : DisposableEffectResult {
    override fun dispose() {
        // Throws IllegalStateException if this observer is no longer alive.
        viewTreeObserver.removeOnGlobalLayoutListener(onGlobalListener)
    }
}
