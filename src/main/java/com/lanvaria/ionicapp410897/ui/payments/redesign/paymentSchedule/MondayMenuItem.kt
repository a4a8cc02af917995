/*
 * Renders a menu entry inside a row by passing the localized Monday label, index 1, the view state
 * and the click callback to WeeklyFrequencyMenuItem.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentSchedule

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lanvaria.ionicapp410897.R

@Composable
internal fun RowScope.MondayMenuItem(
    state: PaymentScheduleViewState,
    onItemClicked: (Int) -> Unit
) {
    // Monday takes 1, following Sunday at 0 in the day numbering these items share.
    WeeklyFrequencyMenuItem(
        stringResource(R.string.monday),
        1,
        state,
        onItemClicked
    )
}
