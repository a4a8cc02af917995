/*
 * Renders a menu entry inside a row by passing the localized Saturday label, index 6, the view
 * state and the click callback to WeeklyFrequencyMenuItem.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentSchedule

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lanvaria.ionicapp410897.R

@Composable
internal fun RowScope.SaturdayMenuItem(
    state: PaymentScheduleViewState,
    onItemClicked: (Int) -> Unit
) {
    // Saturday takes 6, the top of the 0 to 6 range these items use.
    WeeklyFrequencyMenuItem(
        stringResource(R.string.saturday),
        6,
        state,
        onItemClicked
    )
}
