/*
 * Draws the invoice summary header: a full-width band 172dp tall, in the given colour, that
 * centres the total payment amount with a charges subtitle below it, both read from
 * InvoiceViewState.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.invoice.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.payments.redesign.common.ResizeableAmount
import com.lanvaria.ionicapp410897.ui.payments.redesign.invoice.InvoiceViewState

@Composable
fun InvoiceHeader(state: InvoiceViewState, backgroundColor: Color) {
    // This is the label shown with the total amount, resolved from resources.
    val totalPaymentAmount = stringResource(id = R.string.total_payment_amount)
    Column(
        modifier = Modifier
            .background(backgroundColor)
            .fillMaxWidth()
            .height(172.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null total currency string is shown as the text "0", so the header still renders
        // before the amount is known.
        ResizeableAmount(
            state.paymentAmountTotalCurrency ?: "0",
            totalPaymentAmount
        )
        // A null service charge amount is passed as 0 to the subtitle.
        ChargesSubtitle(state.servicesChargesAmount ?: 0)
    }
}
