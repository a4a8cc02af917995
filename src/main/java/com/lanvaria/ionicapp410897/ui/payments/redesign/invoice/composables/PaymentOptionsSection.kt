/*
 * Renders the invoice's payment options block: a heading followed by up to three tappable rows,
 * each drawn by RowOptions with an accessibility description matching its title. The payment
 * schedule row always appears, while the due date and payment methods rows appear only when the
 * caller passes SEND_REQUEST. Every value shown is read from InvoiceViewState, and taps are
 * forwarded to callbacks supplied by the caller, so the composable holds no state of its own.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.invoice.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.entities.Schedule
import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo
import com.lanvaria.ionicapp410897.ui.payments.redesign.billingDetails.RowOptions
import com.lanvaria.ionicapp410897.ui.payments.redesign.invoice.InvoiceViewState
import com.lanvaria.ionicapp410897.utils.formatToString

@Composable
fun PaymentOptionsSection(
    state: InvoiceViewState,
    onClickPaymentSchedule: () -> Unit,
    onClickDueDate: () -> Unit,
    onClickPaymentMethods: () -> Unit,
    chargeCardOrRequestState: PaymentRepo.ChargeCardOrRequestState,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = R.string.payment_options),
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, bottom = 8.dp),
            style = MaterialTheme.typography.subtitle2
        )
        // Resolved here rather than inside the semantics block, because stringResource is a
        // composable call and the semantics lambda is not a composable scope.
        val txtScheduleContentDescription = stringResource(R.string.payment_schedule)
        // The subtitle reads "one time" only for Schedule.ONE_TIME; any other schedule value shows
        // the recurring label.
        RowOptions(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClickPaymentSchedule)
                .padding(10.dp)
                .semantics {
                    contentDescription = txtScheduleContentDescription
                },
            mainTitle = stringResource(id = R.string.payment_schedule),
            subTitle = if (state.paymentScheduleV2.schedule == Schedule.ONE_TIME) stringResource(
                R.string.one_time
            ) else stringResource(R.string.recurring)
        )
        // With any other ChargeCardOrRequestState value, this row is skipped entirely and
        // onClickDueDate can never fire.
        if (chargeCardOrRequestState == PaymentRepo.ChargeCardOrRequestState.SEND_REQUEST) {
            val txtDueDateContentDescription = stringResource(R.string.due_date)
            // When dueDate is null, the subtitle falls back to the "none" string instead of a
            // formatted date.
            RowOptions(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onClickDueDate)
                    .padding(10.dp)
                    .semantics {
                        contentDescription = txtDueDateContentDescription
                    },
                mainTitle = stringResource(id = R.string.due_date),
                subTitle = state.dueDate?.formatToString("MMM d, yyyy") ?: stringResource(R.string.none)
            )
        }
        if (chargeCardOrRequestState == PaymentRepo.ChargeCardOrRequestState.SEND_REQUEST) {
            // This holds the payment methods label, despite the due-date name it shares with the
            // row above.
            val txtDueDateContentDescription = stringResource(R.string.payment_methods)
            RowOptions(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // The row stays clickable whatever the permissions. A tap reaches
                        // onClickPaymentMethods only when canChangePaymentMethods is exactly true,
                        // so a null permissions object or a false flag both make the tap do
                        // nothing.
                        if (state.paymentMethodsOrgPermissions?.canChangePaymentMethods == true) {
                            onClickPaymentMethods()
                        }
                    }
                    .padding(10.dp)
                    .semantics { contentDescription = txtDueDateContentDescription },
                mainTitle = stringResource(R.string.payment_methods),
                subTitle = state.paymentMethodsChecked.paymentMethodName
            )
        }
    }
}

@Composable
@Preview
private fun PaymentOptionsSectionPreview() {
    // Passes SEND_REQUEST with a default InvoiceViewState so that all three rows render in the
    // preview.
    PaymentOptionsSection(
        state = InvoiceViewState(),
        onClickPaymentSchedule = { },
        onClickDueDate = { },
        onClickPaymentMethods = { },
        chargeCardOrRequestState = PaymentRepo.ChargeCardOrRequestState.SEND_REQUEST
    )
}
