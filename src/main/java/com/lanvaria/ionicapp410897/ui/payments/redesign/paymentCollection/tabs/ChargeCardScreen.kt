/*
 * Renders the card-charging tab of payment collection from a PaymentCollectionViewState, and shows
 * an informational screen instead when the state says the location is not in the US.
 * ChargeCardScreen stacks three regions in a ConstraintLayout: a title, a centered reader image,
 * and a block below it with progress, message and button. The other two regions link to the image,
 * so it is the anchor of the layout. The chargeCardState decides which regions are visible and
 * whether the image pulses. The button only forwards taps to the callback the caller supplies, and
 * two previews render the screen with the default state and with ReadyForCard.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.tabs

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.ChargeCardUIState
import com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.PaymentCollectionViewState
import com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.showBottomElements
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

/**
 * Reads every value from state and keeps no state of its own apart from the pulse animation, so
 * the caller must supply a new state to change what is shown.
 */
@Composable
fun ChargeCardScreen(
    state: PaymentCollectionViewState,
    onSelectAReaderClicked: () -> Unit
) {
    // The early return means nothing below is composed for non-US locations, including the
    // resource lookup and the animation.
    if (!state.isUSLocation) {
        NonUSLocationInfoScreen()
        return
    }

    // Resolved here because stringResource is composable and cannot be called inside the
    // non-composable semantics block of the button below.
    val selectOrAddCardReaderString = stringResource(id = R.string.select_or_add_card_reader_button)

    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        // The middle reference, the reader image, is the anchor: the top region ends at its top
        // edge and the bottom region starts at its bottom edge.
        val (topContent, readerViewAnimation, bottomContent) = createRefs()

        // Stretches from the parent's top down to the image's top, taking the full parent width
        // through Dimension.matchParent.
        Column(
            modifier = Modifier.constrainAs(topContent) {
                width = Dimension.matchParent
                top.linkTo(parent.top)
                bottom.linkTo(readerViewAnimation.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is hidden while waiting for a reader. The offset lambdas return the full
            // height it, so the title slides in from one height below its place and slides back
            // down by one height while fading.
            AnimatedVisibility(
                visible = state.chargeCardState != ChargeCardUIState.WaitingForReader,
                enter = fadeIn(initialAlpha = 0f)
                    .plus(slideInVertically(initialOffsetY = { it })),
                exit = fadeOut(targetAlpha = 0f)
                    .plus(slideOutVertically(targetOffsetY = { it }))
            ) {
                Text(
                    modifier = Modifier
                        .padding(start = 40.dp, end = 40.dp, bottom = 20.dp, top = 10.dp),
                    text = state.getChargeCardTitle(),
                    color = ExtendedPodiumTheme.colors.podiumBodyGray,
                    style = MaterialTheme.typography.body2
                )
            }
        }

        // This transition is created on every composition past the US check, whatever the state,
        // but its value is read only by the image scale below. The empty labels only name the
        // animation for tooling.
        val infiniteTransition = rememberInfiniteTransition(label = "")
        // One cycle eases from 1 down to 0.8 over 1000 ms and then back over another 1000 ms
        // because of RepeatMode.Reverse, so a full pulse takes 2 seconds.
        val scaleAnim = infiniteTransition.animateFloat(
            initialValue = 1f,
            targetValue = 0.8f,
            animationSpec = infiniteRepeatable(
                animation = tween(1000),
                repeatMode = RepeatMode.Reverse
            ),
            label = ""
        )

        // Fills the space from the image's bottom edge down to the parent's bottom, and its
        // children are centered horizontally.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(bottomContent) {
                    width = Dimension.matchParent
                    top.linkTo(readerViewAnimation.bottom)
                    bottom.linkTo(parent.bottom)
                    centerHorizontallyTo(parent)
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Visibility comes from showBottomElements applied to chargeCardState, with the same
            // fade-and-slide motion as the title.
            AnimatedVisibility(
                visible = showBottomElements(state.chargeCardState),
                enter = fadeIn(initialAlpha = 0f)
                    .plus(slideInVertically(initialOffsetY = { it })),
                exit = fadeOut(targetAlpha = 0f)
                    .plus(slideOutVertically(targetOffsetY = { it }))
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Either condition on its own is enough to show the 4 dp bar: the tab list is
                    // loading, or a reader is connecting.
                    if (state.tabListViewState is TabListViewState.Loading || state.isReaderConnecting) {
                        LinearProgressIndicatorWithHeight(
                            modifier = Modifier
                                .padding(start = 40.dp, end = 40.dp, bottom = 8.dp, top = 8.dp),
                            height = 4.dp
                        )
                    }

                    // The auto-lock warning takes the place of the state's subtitle, so the two
                    // are never shown together.
                    if (state.isTimerDialogShown) {
                        Text(
                            text = stringResource(id = R.string.screen_will_auto_lock_soon),
                            color = ExtendedPodiumTheme.colors.podiumHighlight,
                            textAlign = TextAlign.Center,
                            modifier = Modifier
                                .padding(start = 44.dp, end = 44.dp, bottom = 0.dp),
                            style = MaterialTheme.typography.body1,
                            fontSize = 13.sp
                        )
                    } else {
                        Text(
                            text = state.getChargeCardSubTitle(),
                            color = ExtendedPodiumTheme.colors.podiumBodyGray,
                            textAlign = TextAlign.Center,
                            modifier = Modifier
                                .padding(horizontal = 40.dp, vertical = 0.dp),
                            fontSize = 14.sp,
                            style = MaterialTheme.typography.body2
                        )
                    }

                    // The accessibility description is always the fixed select-or-add string, even
                    // though the visible label changes with the state.
                    Button(
                        onClick = {
                            onSelectAReaderClicked()
                        },
                        modifier = Modifier
                            .padding(start = 40.dp)
                            .height(32.dp)
                            .semantics { contentDescription = selectOrAddCardReaderString },
                        shape = MaterialTheme.shapes.small,
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = ExtendedPodiumTheme.colors.podiumPrimaryButtonBackground,
                            contentColor = Color.White
                        ),
                    ) {
                        // getChargeCardButtonLabel returns a resource id, not text, so the label
                        // is resolved here.
                        Text(
                            text = stringResource(id = state.getChargeCardButtonLabel()),
                            color = Color.White,
                            textAlign = TextAlign.Center,
                            fontSize = 14.sp,
                            modifier = Modifier.padding(12.dp, 0.dp),
                            style = MaterialTheme.typography.button
                        )
                    }
                }
            }
        }

        // Declared last but constrained to the center of the parent. The drawable follows the
        // system dark setting, not the app theme. It has a null description, so accessibility
        // services skip it.
        Image(
            painter = painterResource(
                if (isSystemInDarkTheme()) R.drawable.img_stripe_reader_dark else R.drawable.img_stripe_reader_light
            ),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(readerViewAnimation) {
                    centerVerticallyTo(parent)
                    centerHorizontallyTo(parent)
                }
                .scale(
                    if (state.chargeCardState == ChargeCardUIState.WaitingForReader) {
                        scaleAnim.value
                    } else {
                        1f
                    }
                ),
        )
    }
}

/**
 * Shown in place of the charge card screen when the location is outside the United States.
 */
@Composable
fun NonUSLocationInfoScreen() {
    // The content column sits in the middle of the screen both vertically and horizontally.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Fixed at 112 dp. The light or dark variant is chosen from the system setting, as in
            // the charge layout.
            Image(
                painter = painterResource(
                    if (isSystemInDarkTheme()) R.drawable.img_mobile_reader_mock_dark
                    else R.drawable.img_mobile_reader_mock_light
                ),
                contentDescription = null,
                modifier = Modifier.size(112.dp)
            )

            Spacer(modifier = Modifier.height(32.dp))

            Text(
                text = stringResource(id = R.string.card_reader_unavailable),
                color = ExtendedPodiumTheme.colors.invertedBackground,
                style = MaterialTheme.typography.subtitle1
            )

            Spacer(modifier = Modifier.height(8.dp))

            // The 40 dp side padding with centered alignment keeps the wrapped explanation text
            // centered under the heading.
            Text(
                text = stringResource(id = R.string.non_us_location_in_payments),
                modifier = Modifier
                    .padding(horizontal = 40.dp),
                color = ExtendedPodiumTheme.colors.podiumBodyGray,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp,
                style = MaterialTheme.typography.body2
            )
        }
    }
}

/**
 * Uses every default of PaymentCollectionViewState, so whether it shows the charge layout or the
 * non-US screen depends on the default of isUSLocation.
 */
@Preview
@Composable
fun NoReaderConnectedLightPreview() {
    AppTheme {
        val state = PaymentCollectionViewState()
        // The empty lambda means tapping the button does nothing in the preview.
        ChargeCardScreen(state, {})
    }
}

@Preview
@Composable
fun ReadyForCardLightPreview() {
    AppTheme {
        // The ready-for-card state, with the default texts.
        val state = PaymentCollectionViewState(
            chargeCardState = ChargeCardUIState.ReadyForCard
        )
        // With ReadyForCard the image does not pulse. Whether the title and bottom block appear
        // depends on the other defaults and on showBottomElements.
        ChargeCardScreen(state, {})
    }
}
