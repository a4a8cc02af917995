/*
 * Draws the quarterly entry of the frequency row as a composable lambda. It shows a
 * FrequencyMenuItem labeled with the quarterly string and tied to
 * PaymentScheduleFrequency.QUARTERLY. It passes on the screen state and click callback it was
 * built with. The Compose runtime calls invoke with the row scope, the composer and the change
 * flags.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentSchedule

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.res.StringResources_androidKt
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.entities.PaymentScheduleFrequency
import kotlin.jvm.functions.Function3

internal class FrequencyRowQuarterlyItem(
  private val state: PaymentScheduleViewState,
  private val onItemClicked: (PaymentScheduleFrequency) -> Unit,
) : Function3<RowScope, Composer, Int, Unit> {
  override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
    // Skip when the inputs are unchanged and the composer allows skipping
    if (!((changed and 0x51) == 16 && composer.skipping)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(1276398117, changed, -1, "com.lanvaria.ionicapp410897.ui.payments.redesign.paymentSchedule.FrequencyRow.<anonymous>.<anonymous>.<anonymous> (PaymentScheduleScreen.kt:294)")
      }

      // Only the label and the QUARTERLY constant differ from the yearly entry. The state and
      // callback are shared, so a click reports this frequency through the same path.
      FrequencyMenuItem(
        text = StringResources_androidKt.stringResource(R.string.quarterly, composer, 6),
        frequency = PaymentScheduleFrequency.QUARTERLY,
        state = state,
        onItemClicked = onItemClicked,
        composer = composer,
        changed = 560)
      // Closes the trace event started above, and only while tracing is active, so the start and
      // end calls stay paired.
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
