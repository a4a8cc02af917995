/*
 * Builds the content of a constraint layout for the card-charging screen: a status column that
 * sits over the top of a reader image, plus a column of bottom elements, each shown or hidden with
 * animations driven by state.chargeCardState. Each composition writes contentTracker, which
 * ChargeCardConstraintLayoutMeasurePolicy reads, so recomposing the content forces a new measure.
 * Constraints are rebuilt from scratch on every pass, and a SideEffect then passes the finished
 * set to ChargeCardConstraintSetSideEffect. The suppression gives access to internal members of
 * the ConstraintLayout library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.ChargeCardUIState
import com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.PaymentCollectionViewState
import com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.showBottomElements
import kotlinx.coroutines.channels.Channel

/**
 * All inputs are held as fields so the composable body can be passed around as one object; start,
 * end and channel are only handed on to the side effect.
 */
internal class ChargeCardConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<ConstraintSet>,
    private val start: MutableState<ConstraintSet?>,
    private val end: MutableState<ConstraintSet?>,
    private val state: PaymentCollectionViewState,
    private val onSelectAReaderClicked: () -> Unit,
    private val selectOrAddCardReaderButtonSemantics: String
) : @Composable () -> Unit {
    @Composable override fun invoke() {
        // Tells the measure policy that the content was recomposed
        contentTracker.value = Unit
        // The source is set to Content only while it is still Unknown; any other value is left as
        // it is.
        if (compositionSource.value === CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the previous pass's references and constraints before new refs are made, so the
        // later snapshot holds only what this pass declares.
        scope.reset()
        val (container, readerImg, paymentTextContainer) = scope.createRefs()
        val modifier = with(scope) {
            // The constraint lambda is remembered per readerImg, so it is rebuilt only when that
            // reference changes.
            Modifier.constrainAs(container, remember(readerImg) { ChargeCardReaderImageConstraints(readerImg) })
        }
        Column(modifier) {
            // Shown in every state except WaitingForReader; IntIdentityFunction makes the content
            // enter from one full height below its final position.
            AnimatedVisibility(
                visible = state.chargeCardState != ChargeCardUIState.WaitingForReader,
                enter = fadeIn() +
                        slideInVertically(initialOffsetY = IntIdentityFunction),
                exit = fadeOut() +
                        slideOutVertically(targetOffsetY = ChargeCardSlideOutVerticalOffset),
            ) {
                ChargeCardStatusContent(state = state)
            }
        }
        // Pulses the reader image while waiting for a reader
        val readerScale by rememberInfiniteTransition(label = "").animateFloat(
            initialValue = 1f,
            targetValue = 0.8f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 1000),
                repeatMode = RepeatMode.Reverse,
            ),
            label = "",
        )
        Column(
            modifier = with(scope) {
                Modifier
                    .fillMaxWidth()
                    .constrainAs(paymentTextContainer, remember(readerImg) { ChargeCardBottomElementsConstraints(readerImg) })
            },
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Whether the bottom elements show is decided by showBottomElements for the current
            // state, not by a direct state comparison.
            AnimatedVisibility(
                visible = showBottomElements(state.chargeCardState),
                enter = fadeIn() +
                        slideInVertically(initialOffsetY = ChargeCardBottomSlideInOffset),
                exit = fadeOut() +
                        slideOutVertically(targetOffsetY = ChargeCardBottomSlideOutOffset),
            ) {
                ChargeCardBottomElements(onSelectAReaderClicked, state, selectOrAddCardReaderButtonSemantics)
            }
        }
        // The pulse goes from 1 to 0.8 over 1000 ms and back, a 2 s cycle, but it scales the image
        // only while waiting for a reader; in every other state the scale stays at 1.
        Image(
            painter = painterResource(
                id = if (isSystemInDarkTheme()) {
                    R.drawable.img_stripe_reader_dark
                } else {
                    R.drawable.img_stripe_reader_light
                },
            ),
            contentDescription = null,
            modifier = with(scope) {
                Modifier.constrainAs(readerImg, ChargeCardImageScaleConstraints)
            }.scale(
                scale = if (state.chargeCardState == ChargeCardUIState.WaitingForReader) readerScale else 1f,
            ),
        )
        // Keyed on scope and channel only, so the same side-effect object is reused across
        // recompositions until one of them changes.
        val instance = remember(
            scope, channel,
        ) { ChargeCardConstraintSetSideEffect(scope, start, end, channel) }
        // SideEffect runs after this composition is applied, when every constrainAs above has been
        // declared, so the snapshot sees the complete set.
        SideEffect(effect = instance)
    }
}
