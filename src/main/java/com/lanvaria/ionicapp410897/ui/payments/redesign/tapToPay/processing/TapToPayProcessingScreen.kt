package com.lanvaria.ionicapp410897.ui.payments.redesign.tapToPay.processing

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.PaymentCollectionViewState
import com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.TapToPayUIState
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

@Composable
fun TapToPayProcessingScreen(
    state: PaymentCollectionViewState,
    onContinueClicked: () -> Unit,
) {
    Surface(modifier = Modifier, color = ExtendedPodiumTheme.colors.tapToPayBackground) {
        Column {
            // weight(1f) gives this box all the height the button or spacer leaves, so the status
            // content stays centered in it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentAlignment = Alignment.Center,
            ) {
                // Animates whenever tapToPayState changes; each state's visuals come from
                // tapToPayStateContent(state).
                AnimatedContent(
                    targetState = state.tapToPayState,
                    transitionSpec = tapToPayTransitionSpec,
                    content = tapToPayStateContent(state),
                )
            }

            // Only the two end states, Approved and Declined, show a button. Both call
            // onContinueClicked; only the label differs, so the caller decides what "continue" or
            // "retry" does.
            if (state.tapToPayState == TapToPayUIState.Approved || state.tapToPayState == TapToPayUIState.Declined) {
                val buttonContentDescription = stringResource(id = R.string.continue_button)
                val buttonTextRes = if (state.tapToPayState == TapToPayUIState.Approved) {
                    R.string.continue_text
                } else {
                    R.string.retry_charge
                }
                Button(
                    onClick = onContinueClicked,
                    modifier = Modifier
                        .padding(start = 20.dp, end = 20.dp, bottom = 40.dp)
                        .fillMaxWidth()
                        .height(40.dp)
                        .semantics(mergeDescendants = false) {
                            contentDescription = buttonContentDescription
                        },
                ) {
                    tapToPayButtonLabel(buttonTextRes)
                }
            } else {
                // While no button is shown, this keeps some space at the bottom so the status
                // content isn't pushed flush to the bottom edge.
                Spacer(modifier = Modifier.height(60.dp))
            }
        }
    }
}

/**
 * Shared layout for one status: the given visual, then a medium-weight title, then a grey,
 * centered subtitle that may wrap.
 */
@Composable
private fun Content(
    title: String,
    subtitle: String,
    content: @Composable () -> Unit,
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        content()
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = title,
            style = MaterialTheme.typography.body1,
            fontWeight = FontWeight.Medium,
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = subtitle,
            style = MaterialTheme.typography.body2,
            color = ExtendedPodiumTheme.colors.greyLight,
            textAlign = TextAlign.Center,
        )
    }
}

@Preview
@Composable
fun TapToPayProcessingScreenPreview() {
    AppTheme { tapToPayPreviewContent() }
}

private val tapToPayTransitionSpec: AnimatedContentTransitionScope<TapToPayUIState>.() -> ContentTransform =
    { fadeIn() togetherWith fadeOut() }

/** Approved and Declined show their icon and result; every other state shows the spinner. */
private fun tapToPayStateContent(
    state: PaymentCollectionViewState,
): @Composable AnimatedContentScope.(TapToPayUIState) -> Unit = { uiState ->
    when (uiState) {
        TapToPayUIState.Approved -> Content(
            title = stringResource(R.string.payment_approved),
            subtitle = state.invoiceAmount.orEmpty(),
            content = ComposableSingletonsTapToPayProcessingScreenKt.lambda1,
        )
        TapToPayUIState.Declined -> Content(
            title = stringResource(R.string.payment_card_declined),
            subtitle = state.stripeErrorCode.orEmpty(),
            content = ComposableSingletonsTapToPayProcessingScreenKt.lambda2,
        )
        else -> Content(
            title = stringResource(R.string.authorizing),
            subtitle = stringResource(R.string.authorizing_description),
            content = ComposableSingletonsTapToPayProcessingScreenKt.lambda3,
        )
    }
}

@Composable
private fun tapToPayButtonLabel(@StringRes textRes: Int) {
    Text(text = stringResource(id = textRes))
}

@Composable
private fun tapToPayPreviewContent() {
    ComposableSingletonsTapToPayProcessingScreenKt.lambda4()
}
