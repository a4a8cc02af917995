/*
 * Recolours the host activity's status and navigation bars by observing a fragment's lifecycle.
 * enableCustomNativeBarColors stores the application context, the window and which bars to change,
 * then registers this object as an observer. On each resume the alternative colour is applied, and
 * on pause the default colour is restored unless keepOnPause is set.
 */
package com.lanvaria.ionicapp410897.ui.common

import android.content.Context
import android.view.Window

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore

@KoverIgnore
class NativeBarsPainterImpl : NativeBarsPainter, LifecycleEventObserver {

    private var context: Context? = null
    private var window: Window? = null
    private var keepOnPause: Boolean = false
    private var applyOnNavBar: Boolean = true
    private var applyOnStatusBar: Boolean = true

    override fun enableCustomNativeBarColors(owner: Fragment, applyOnNavBar: Boolean, applyOnStatusBar: Boolean) {
        // A fragment without a context or activity makes this return before the observer is
        // registered, so no bar is ever recoloured.
        context = owner.context?.applicationContext ?: return
        window = owner.activity?.window ?: return
        this.applyOnNavBar = applyOnNavBar
        this.applyOnStatusBar = applyOnStatusBar

        // Registration comes last so the stored flags are ready; adding an observer to a resumed
        // lifecycle delivers ON_RESUME at once.
        owner.lifecycle.addObserver(this)
    }

    override fun keepCustomNativeBarColorsOnPause(keepOnPause: Boolean) {
        // Read on each ON_PAUSE, so it may change at any time after registration.
        this.keepOnPause = keepOnPause
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val context = context ?: return
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                if (applyOnStatusBar) {
                    window?.statusBarColor =
                        ContextCompat.getColor(context, R.color.day_night_status_bar_alternative_color)
                }
                if (applyOnNavBar) {
                    window?.navigationBarColor =
                        ContextCompat.getColor(context, R.color.day_night_status_bar_alternative_color)
                }
            }

            Lifecycle.Event.ON_PAUSE -> {
                // Returning here leaves the alternative colours on the bars after the pause.
                if (keepOnPause) return
                if (applyOnStatusBar) {
                    window?.statusBarColor = ContextCompat.getColor(context, R.color.day_night_status_bar_color)
                }
                if (applyOnNavBar) {
                    window?.navigationBarColor = ContextCompat.getColor(context, R.color.day_night_status_bar_color)
                }
            }

            else -> {}
        }
    }

}
