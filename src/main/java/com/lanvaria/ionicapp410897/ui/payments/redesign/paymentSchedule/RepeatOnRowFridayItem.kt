/*
 * Draws the Friday entry of the repeat-on row as a composable lambda. It shows a
 * WeeklyFrequencyMenuItem with the friday string and day set to 5. It passes on the screen state
 * and the Int callback it was built with. The Compose runtime calls invoke with the row scope, the
 * composer and the change flags.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentSchedule

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.res.StringResources_androidKt
import com.lanvaria.ionicapp410897.R
import kotlin.jvm.functions.Function3

internal class RepeatOnRowFridayItem(
  private val state: PaymentScheduleViewState,
  private val onItemClicked: (Int) -> Unit,
) : Function3<RowScope, Composer, Int, Unit> {
  override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
    // Skip when the inputs are unchanged and the composer allows skipping
    if (!((changed and 0x51) == 16 && composer.skipping)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(1416917167, changed, -1, "com.lanvaria.ionicapp410897.ui.payments.redesign.paymentSchedule.RepeatOnRow.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PaymentScheduleScreen.kt:389)")
      }

      WeeklyFrequencyMenuItem(
        text = StringResources_androidKt.stringResource(R.string.friday, composer, 6),
        day = 5,
        state = state,
        onItemClicked = onItemClicked,
        composer = composer,
        changed = 560)
      // Closes the trace event started above, only while tracing is active.
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd()
      }
      return
    }
    // Reached only on the skip path, so the composer keeps this group's earlier output instead of
    // drawing it again.
    composer.skipToGroupEnd()
  }
}
