/*
 * Renders the tap-to-pay tab of payment collection from a PaymentCollectionViewState, picking a
 * body by tapToPayState and, under it, the collect and "how does it work" buttons. TapToPayScreen
 * is the entry point: it hands off to the uninitialized description, the invoice error screen, or
 * the pulsing reader image, which also shows the location and amount. Every user action leaves
 * through the two callbacks; the composables keep no state except the pulse target size held
 * inside TapToPayLoadingImage. The previews at the end render the screen in the ReadyForCard,
 * Connecting and Uninitialized states, and the error screen on its own.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.tabs

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.PaymentCollectionViewState
import com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.TapToPayUIState
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem

/**
 * Stateless screen: all it shows comes from state, and taps go straight to the two callbacks, so
 * the caller owns every state transition.
 */
@Composable
fun TapToPayScreen(
    state: PaymentCollectionViewState,
    onHowDoesItWorkClicked: () -> Unit,
    onCollectClicked: () -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Only Uninitialized and Error get dedicated bodies; every other value, such as
        // Connecting, Loading or ReadyForCard, falls through to the animated reader image.
        when (state.tapToPayState) {
            // weight(1f) makes the body take all height the button block leaves, so the buttons
            // sit at the bottom of the Column.
            TapToPayUIState.Uninitialized -> TapToPayUninitializedDescription(Modifier.weight(1f).fillMaxSize())
            TapToPayUIState.Error -> {
                // The error screen's retry reuses onCollectClicked, so "try again" starts the same
                // flow as the collect button.
                InvoiceCreationErrorScreen(onCollectClicked)
            }

            else -> TapToPayLoadingImage(
                state = state,
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
            )
        }

        // The buttons are visible in every state except Connecting and Loading, so they stay on
        // screen for Error and Uninitialized too and animate in or out as the state crosses those
        // two values.
        AnimatedVisibility(visible = state.tapToPayState != TapToPayUIState.Connecting && state.tapToPayState != TapToPayUIState.Loading) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The string is read here because stringResource is composable and cannot be
                // called inside the non-composable semantics lambda below.
                val tapToPayDescription = stringResource(R.string.tap_to_pay_button)
                Button(
                    onClick = onCollectClicked,
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .fillMaxWidth()
                        .height(40.dp)
                        .semantics(mergeDescendants = false) {
                            // Sets the button's accessibility label to the same text it shows;
                            // mergeDescendants = false keeps this node from absorbing its
                            // children's semantics.
                            contentDescription = tapToPayDescription
                        }
                ) {
                    Text(text = stringResource(R.string.tap_to_pay_button))
                }

                // Read outside the semantics block for the same reason as the collect button's
                // description.
                val howDoesItWorkDescription = stringResource(R.string.how_does_it_work_button)
                TextButton(
                    onClick = onHowDoesItWorkClicked,
                    modifier = Modifier
                        .padding(vertical = 8.dp, horizontal = 20.dp)
                        .fillMaxWidth()
                        .height(40.dp)
                        .semantics(mergeDescendants = false) {
                            contentDescription = howDoesItWorkDescription
                        },
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = MaterialTheme.colors.onSurface
                    )
                ) {
                    Text(text = stringResource(R.string.how_does_it_work_button))
                }

            }
        }
    }
}

/**
 * Full-size error layout: a weighted, centred message block above a retry button pinned under it.
 */
@Composable
fun InvoiceCreationErrorScreen(
    onClickTryAgain: () -> Unit
) {
    Column(
        Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) lets the message block fill the space above the retry button and centre its
        // content in it.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The error illustration switches drawable with the system dark theme, not the app
            // theme.
            Image(
                painter = painterResource(id = if (isSystemInDarkTheme()) R.drawable.img_payment_error_dark else R.drawable.img_payment_error),
                contentDescription = null,
                modifier = Modifier.size(96.dp),
            )

            Spacer(
                modifier = Modifier.height(8.dp)
            )

            Text(
                text = stringResource(R.string.invoice_couldnt_be_created),
                color = MaterialTheme.colors.onBackground,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h6
            )

            Spacer(
                modifier = Modifier.height(8.dp)
            )

            Text(
                text = stringResource(R.string.something_went_wrong_creating_invoice_try_again),
                color = PodiumDesignSystem.colors.text.primary.textBodySecondary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2
            )

            // The 60dp gap keeps the message clear of the retry button when the centred block is
            // short.
            Spacer(
                modifier = Modifier.height(60.dp)
            )
        }

        // Resolved outside semantics because stringResource cannot run inside that lambda.
        val tryAgainDescription = stringResource(R.string.try_again)
        Button(
            onClick = onClickTryAgain,
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth()
                .height(40.dp)
                .semantics(mergeDescendants = false) {
                    contentDescription = tryAgainDescription
                }
        ) {
            Text(text = stringResource(R.string.try_again))
        }
    }
}


/**
 * Shown for Uninitialized: an illustration and two centred lines of text, laid out with the
 * modifier the caller passes (weighted and full size in TapToPayScreen).
 */
@Composable
fun TapToPayUninitializedDescription(modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Picks the light illustration unless the system is in dark theme.
        Image(
            painter = painterResource(if (!isSystemInDarkTheme()) R.drawable.img_tap_to_pay_phone_and_card_light else R.drawable.img_tap_to_pay_phone_and_card_black_base),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth()
        )

        Spacer(
            modifier = Modifier.height(32.dp)
        )


        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(R.string.tap_to_pay_now_available),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.subtitle1
        )

        Spacer(
            modifier = Modifier.height(4.dp)
        )

        // Secondary line uses the extended theme's gray rather than a Material colour.
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(R.string.tap_to_pay_now_available_subtitle),
            color = ExtendedPodiumTheme.colors.podiumBodyGray,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body2
        )
    }
}

/**
 * Draws the reader icon over radius lines whose size pulses between 240dp and 280dp while
 * connecting or loading, plus the location and amount once Connecting is over.
 */
@Composable
private fun TapToPayLoadingImage(
    state: PaymentCollectionViewState,
    modifier: Modifier,
) {
    val minImageSize = 240.dp
    val maxImageSize = 280.dp

    // Holds the upper bound of the pulse; starting at min means the first frame is still, even in
    // an active state, until the effect below runs.
    var targetImageSize by remember { mutableStateOf(minImageSize) }

    // The radius lines only pulse while the reader is connecting or loading
    LaunchedEffect(key1 = state.tapToPayState) {
        // Example: Loading sets 280dp, so the lines animate 240→280→240; ReadyForCard sets 240dp,
        // so start and target match and the lines stay still at 240dp.
        targetImageSize =
            if (state.tapToPayState != TapToPayUIState.Connecting && state.tapToPayState != TapToPayUIState.Loading) {
                minImageSize
            } else {
                maxImageSize
            }
    }

    // The infinite transition runs all the time; only a target equal to the start value makes it
    // look still.
    val pulseAnimation = rememberInfiniteTransition()
    // Each leg lasts 1000 ms and Reverse plays it back, so one full pulse in and out takes 2
    // seconds.
    val animatedSize by pulseAnimation.animateValue(
        initialValue = minImageSize,
        targetValue = targetImageSize,
        typeConverter = Dp.VectorConverter,
        animationSpec = infiniteRepeatable(
            animation = tween(1_000),
            repeatMode = RepeatMode.Reverse
        ),
        label = "",
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The Box is fixed at the max size so the pulse never changes layout size and the content
        // below does not jump.
        Box(
            modifier = Modifier.size(maxImageSize),
            contentAlignment = Alignment.Center
        ) {
            // Crop scaling keeps the lines filling the square at every animated size.
            Image(
                painter = painterResource(id = R.drawable.tap_to_pay_radius_lines),
                contentDescription = null,
                modifier = Modifier.size(animatedSize),
                contentScale = ContentScale.Crop
            )

            // Fixed 64dp icon drawn after the lines, so it sits on top, centred.
            Image(
                painter = painterResource(id = if (isSystemInDarkTheme()) R.drawable.ic_tap_to_pay_dark else R.drawable.ic_tap_to_pay_light),
                contentDescription = null,
                modifier = Modifier.size(64.dp),
                contentScale = ContentScale.Crop
            )
        }

        // Location and amount are hidden only while Connecting, so they show during Loading,
        // ReadyForCard and the other non-connecting states.
        AnimatedVisibility(visible = state.tapToPayState != TapToPayUIState.Connecting) {
            Column(
                modifier = Modifier.padding(top = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Text(
                    text = state.locationName,
                    color = MaterialTheme.colors.onSurface,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.subtitle1
                )
                // A null invoiceAmount shows an empty string, so the block still composes with no
                // amount.
                Text(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = state.invoiceAmount ?: "",
                    color = MaterialTheme.colors.onSurface,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.h3
                )
            }
        }

        // Bottom gap that separates the image block from the buttons below.
        Spacer(
            modifier = Modifier.height(32.dp)
        )
    }
}


/**
 * Shows the idle layout: still radius lines, location and amount, and both buttons.
 */
@Preview(showBackground = true, name = "Connected")
@Composable
private fun PreviewTapToPayScreenConnected() {
    AppTheme {
        TapToPayScreen(
            state = PaymentCollectionViewState(
                tapToPayState = TapToPayUIState.ReadyForCard,
                locationName = "Sample Location",
                invoiceAmount = "$100.00"
            ),
            onHowDoesItWorkClicked = {},
            onCollectClicked = {}
        )
    }
}

/**
 * Shows the pulsing image with the amount and both buttons hidden.
 */
@Preview(showBackground = true, name = "Connecting")
@Composable
private fun PreviewTapToPayScreenConnecting() {
    AppTheme {
        TapToPayScreen(
            state = PaymentCollectionViewState(
                tapToPayState = TapToPayUIState.Connecting,
                locationName = "Sample Location",
                invoiceAmount = "$100.00"
            ),
            onHowDoesItWorkClicked = {},
            onCollectClicked = {}
        )
    }
}

/**
 * Shows the description body with both buttons, since Uninitialized does not hide them.
 */
@Preview(showBackground = true, name = "Uninitialized")
@Composable
private fun PreviewTapToPayScreenUninitialized() {
    AppTheme {
        TapToPayScreen(
            state = PaymentCollectionViewState(
                tapToPayState = TapToPayUIState.Uninitialized,
                locationName = "Sample Location",
                invoiceAmount = "$100.00"
            ),
            onHowDoesItWorkClicked = {},
            onCollectClicked = {}
        )
    }
}

/**
 * Previews the error screen alone, without the outer button block TapToPayScreen adds.
 */
@Preview(showBackground = true, name = "Invoice Creation Error")
@Composable
private fun PreviewInvoiceCreationErrorScreen() {
    AppTheme {
        InvoiceCreationErrorScreen(onClickTryAgain = {})
    }
}
