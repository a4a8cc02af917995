/*
 * Renders a menu entry inside a row by passing the localized Wednesday label, index 3, the view
 * state and the click callback to WeeklyFrequencyMenuItem.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentSchedule

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lanvaria.ionicapp410897.R

@Composable
internal fun RowScope.WednesdayMenuItem(
    state: PaymentScheduleViewState,
    onItemClicked: (Int) -> Unit
) {
    // Wednesday takes 3, the same index WednesdayMenuItemClick reports, so both paths agree.
    WeeklyFrequencyMenuItem(
        stringResource(R.string.wednesday),
        3,
        state,
        onItemClicked
    )
}
