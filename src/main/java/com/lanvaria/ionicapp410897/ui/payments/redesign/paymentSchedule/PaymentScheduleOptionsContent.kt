/*
 * Builds the content shown inside an animated-visibility block of the payment schedule screen. It
 * draws a divider in the theme's divider color, then AdditionalOptions built from the current view
 * state. Each of the four option callbacks is a new reference object that forwards to the matching
 * PaymentScheduleViewModel method. In this way, user choices in the options reach the view model.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentSchedule

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.DividerKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.State
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import kotlin.jvm.functions.Function3

internal class PaymentScheduleOptionsContent(
  private val viewModel: PaymentScheduleViewModel,
  private val stateDelegate: State<PaymentScheduleViewState>,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
  override fun invoke(visibilityScope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
    // Unlike the row item lambdas, this content has no skip check, so it draws its children every
    // time it is invoked.
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(-1491372241, changed, -1, "com.lanvaria.ionicapp410897.ui.payments.redesign.paymentSchedule.PaymentScheduleScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PaymentScheduleScreen.kt:111)")
    }

    DividerKt.Divider_oMI9zvI(
        color = ExtendedPodiumTheme.getColors(composer, 6).getDivider_0d7_KjU(),
        composer = composer,
        changed = 0)
    // stateDelegate.value is read during composition, so a new state value makes this content
    // compose again with it. New reference objects are created on every run.
    AdditionalOptions(
        state = stateDelegate.value,
        onFrequencyClicked = FrequencyClickedReference(viewModel),
        onRepeatsOnClicked = RepeatsOnClickedReference(viewModel),
        onDurationClicked = DurationClickedReference(viewModel),
        onEndDateClicked = EndDateClickedReference(viewModel),
        composer = composer,
        changed = 8)
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd()
    }
  }
}
