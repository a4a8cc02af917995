/*
 * Renders a menu entry inside a row by passing the localized Tuesday label, index 2, the view
 * state and the click callback to WeeklyFrequencyMenuItem.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentSchedule

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lanvaria.ionicapp410897.R

@Composable
internal fun RowScope.TuesdayMenuItem(
    state: PaymentScheduleViewState,
    onItemClicked: (Int) -> Unit
) {
    // Tuesday takes 2, the value TuesdayMenuItemClick also reports, so both paths agree.
    WeeklyFrequencyMenuItem(
        stringResource(R.string.tuesday),
        2,
        state,
        onItemClicked
    )
}
