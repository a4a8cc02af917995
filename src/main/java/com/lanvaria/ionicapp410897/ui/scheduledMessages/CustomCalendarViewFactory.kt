/*
 * Supplies a CalendarView factory usable wherever a (Context) -> CalendarView function is
 * expected.
 */
package com.lanvaria.ionicapp410897.ui.scheduledMessages

import android.content.Context
import android.view.ContextThemeWrapper
import android.widget.CalendarView
import com.lanvaria.ionicapp410897.R

internal object CustomCalendarViewFactory : (Context) -> CalendarView {
    override fun invoke(context: Context): CalendarView {
        // Wrapping the context applies the CalenderViewCustom style as a theme overlay.
        return CalendarView(ContextThemeWrapper(context, R.style.CalenderViewCustom))
    }
}
