/*
 * Renders PaymentScheduleContent in the Compose preview with a default state and click handlers
 * that do nothing.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentSchedule

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
internal fun PaymentScheduleScreenPreview() {
    PaymentScheduleContent(
        state = PaymentScheduleViewState(),
        onOneTimeClicked = {},
        onRecurringClicked = {}
    )
}
