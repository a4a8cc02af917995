/*
 * Renders a menu entry inside a row by passing the localized Thursday label, index 4, the view
 * state and the click callback to WeeklyFrequencyMenuItem.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentSchedule

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lanvaria.ionicapp410897.R

@Composable
internal fun RowScope.ThursdayMenuItem(
    state: PaymentScheduleViewState,
    onItemClicked: (Int) -> Unit
) {
    // Thursday takes 4, the value ThursdayMenuItemClick also reports, so both paths agree.
    WeeklyFrequencyMenuItem(
        stringResource(R.string.thursday),
        4,
        state,
        onItemClicked
    )
}
