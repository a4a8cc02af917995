/*
 * Renders a menu entry inside a row by passing the localized Sunday label, index 0, the view state
 * and the click callback to WeeklyFrequencyMenuItem.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentSchedule

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lanvaria.ionicapp410897.R

@Composable
internal fun RowScope.SundayMenuItem(
    state: PaymentScheduleViewState,
    onItemClicked: (Int) -> Unit
) {
    // Sunday takes 0, the same value SundayMenuItemClick passes to onItemClicked, so both paths
    // agree.
    WeeklyFrequencyMenuItem(
        stringResource(R.string.sunday),
        0,
        state,
        onItemClicked
    )
}
