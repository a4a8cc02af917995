/*
 * Supplies a TimePicker factory usable wherever a (Context) -> TimePicker function is expected.
 */
package com.lanvaria.ionicapp410897.ui.scheduledMessages

import android.content.Context
import android.view.ContextThemeWrapper
import android.widget.TimePicker
import com.lanvaria.ionicapp410897.R

internal object CustomTimeViewFactory : (Context) -> TimePicker {
    override fun invoke(context: Context): TimePicker {
        // Reuses the calendar factory's CalenderViewCustom style, so both pickers share one theme
        // overlay.
        return TimePicker(ContextThemeWrapper(context, R.style.CalenderViewCustom))
    }
}
