/*
 * Renders the message-and-request tab of payment collection: an editable message box above a card
 * that previews the payment request link, an optional fraud-protection row, and a request button
 * pinned to the bottom. SendRequestScreen keeps no state of its own. It reads requestMessage,
 * invoiceAmount, isUSLocation and isProcessing from PaymentCollectionViewState and reports edits
 * and taps through its two callbacks. The caller must therefore write each new message back into
 * state, or typed text will not appear. PaymentRequestLink draws the amount card inside the
 * message box, and two previews render the screen with a default state.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.common.PrimaryActionButton
import com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.PaymentCollectionViewState
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.ui.theme.PodiumColors

@Composable
fun SendRequestScreen(
    state: PaymentCollectionViewState,
    onClickRequest: () -> Unit,
    onRequestMessageChange: (String) -> Unit,
) {
    // These strings are resolved here, in composable scope, because the semantics blocks below are
    // not composable and cannot call stringResource themselves.
    val message = stringResource(R.string.message)
    val sendRequestButton = stringResource(R.string.send_request_button)

    Column(
        modifier = Modifier
            .padding(20.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        Text(
            modifier = Modifier.padding(start = 8.dp),
            text = stringResource(id = R.string.message),
            style = MaterialTheme.typography.subtitle2,
            fontWeight = FontWeight.Medium,
            color = MaterialTheme.colors.onSurface,
        )

        Spacer(modifier = Modifier.height(10.dp))

        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .border(
                    1.dp,
                    ExtendedPodiumTheme.colors.paymentCardBorder,
                    shape = RoundedCornerShape(8.dp)
                )
                .background(ExtendedPodiumTheme.colors.featureBackground)
                .padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The field is controlled: it shows only state.requestMessage, and each edit goes out
            // through onRequestMessageChange. It is multi-line, so long messages wrap and grow the
            // card. Its transparent background lets the card's featureBackground show through.
            BasicTextField(
                modifier = Modifier
                    .semantics(mergeDescendants = false) {
                        contentDescription = message
                    }
                    .background(Color.Transparent),
                value = state.requestMessage,
                onValueChange = onRequestMessageChange,
                readOnly = false,
                textStyle = MaterialTheme.typography.body2.copy(color = MaterialTheme.colors.onSurface),
                singleLine = false,
                cursorBrush = SolidColor(MaterialTheme.colors.onSurface)
            )
            Spacer(modifier = Modifier.height(10.dp))
            // A null invoiceAmount shows "$0.00" on this card. The button below uses orEmpty()
            // instead, so in the same case its label gets an empty string in place of the amount.
            PaymentRequestLink(amount = state.invoiceAmount ?: "$0.00")
        }

        // The shield row is composed only when isUSLocation is true. Otherwise the weighted spacer
        // below takes its space.
        if (state.isUSLocation) {
            Row(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_green_check_shield),
                    contentDescription = null,
                    tint = PodiumColors.greenBase
                )
                // The text colour follows the system dark-mode setting directly rather than the
                // Material theme colours used elsewhere on this screen.
                Text(
                    text = stringResource(id = R.string.protected_by_premium_fraud_protection),
                    modifier = Modifier.padding(start = 5.dp),
                    style = MaterialTheme.typography.subtitle2,
                    fontWeight = FontWeight.Medium,
                    color = if (isSystemInDarkTheme()) PodiumColors.greyLighter else PodiumColors.greyLight
                )
            }
        }

        // Inside the outer Column, which fills the screen, weight(1f) takes all leftover height.
        // This pushes the button row to the bottom whatever the message length.
        Spacer(modifier = Modifier.weight(1f))

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // The button is enabled only while isProcessing is false. Its label formats
            // request_amount with the invoice amount, for example "$25.00". Its contentDescription
            // is the generic send_request_button text, not the formatted label.
            PrimaryActionButton(
                modifier = Modifier
                    .semantics(mergeDescendants = false) {
                        contentDescription = sendRequestButton
                    }
                    .padding(bottom = 20.dp),
                text = stringResource(
                    R.string.request_amount,
                    state.invoiceAmount.orEmpty()
                ),
                enabled = !state.isProcessing,
                onClick = onClickRequest
            )
        }
    }
}

@Composable
fun PaymentRequestLink(amount: String) {
    // Clip, border and background all use the same 8dp rounded shape, so the fill and outline
    // corners line up.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .border(
                1.dp,
                ExtendedPodiumTheme.colors.paymentOnCardBorder,
                shape = RoundedCornerShape(8.dp)
            )
            .background(
                ExtendedPodiumTheme.colors.paymentOnCardBackground,
                shape = RoundedCornerShape(8.dp)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A 32dp green tile, inset by 8dp of padding, holds the white payments icon to the left of
        // the text.
        Box(
            modifier = Modifier
                .padding(8.dp)
                .size(32.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(PodiumColors.greenBase),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_payments_light),
                contentDescription = null,
                tint = Color.White
            )
        }
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                modifier = Modifier.padding(top = 6.dp, end = 10.dp),
                text = amount,
                style = MaterialTheme.typography.button,
                fontWeight = FontWeight.Medium,
                color = MaterialTheme.colors.onSurface,
            )
            // The -3dp offset pulls the caption up closer to the amount line. Offset moves only
            // the drawing, so the Column's measured height does not change.
            Text(
                modifier = Modifier
                    .offset(y = (-3).dp)
                    .padding(end = 10.dp),
                text = stringResource(id = R.string.payment_request_link),
                style = MaterialTheme.typography.caption,
                color = ExtendedPodiumTheme.colors.paymentCardTextColor
            )
        }
    }
}

/**
 * Renders the screen with a default PaymentCollectionViewState and no-op callbacks, so typing and
 * tapping do nothing.
 */
@Preview
@Composable
private fun SendRequestPreviewLight() {
    SendRequestScreen(
        state = PaymentCollectionViewState(),
        onClickRequest = {},
        onRequestMessageChange = {}
    )
}

/**
 * Uses the same default state and no-op callbacks as the preview above.
 */
@Preview
@Composable
private fun SendRequestPreviewDark() {
    SendRequestScreen(
        state = PaymentCollectionViewState(),
        onClickRequest = {},
        onRequestMessageChange = {}
    )
}
