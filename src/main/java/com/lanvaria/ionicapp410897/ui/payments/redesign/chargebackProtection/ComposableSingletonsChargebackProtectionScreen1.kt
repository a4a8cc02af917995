/*
 * Draws ChargebackProtectionScreen with a freshly default-constructed view state and six callbacks
 * that do nothing, so the screen can be drawn without real data or handlers. The body runs only
 * when the changed bits call for it or the composer cannot skip. Otherwise it jumps to the end of
 * its group, and the output from the last run stays in place.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.chargebackProtection

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

@OptIn(ComposeCompilerApi::class)
@Suppress("ktlint:standard:backing-property-naming")
internal object ComposableSingletonsChargebackProtectionScreen1 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * With changed = 2 the mask gives 2 and 0xb = 2, so the body is skipped when the composer
     * allows it. With changed = 3 the mask gives 3, and the screen is composed.
     */
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Compose only when the arguments changed or skipping is not allowed.
        if ((changed and 0x0000000b) != 0x00000002 || !composer.skipping) {
            // Starting and ending the trace only while a trace runs keeps this path free of trace
            // work otherwise.
            if (isTraceInProgress()) {
                traceEventStart(
                    1696961103,
                    changed,
                    -1,
                    "com.lanvaria.ionicapp410897.ui.payments.redesign.chargebackProtection.ComposableSingletons$ChargebackProtectionScreenKt.lambda-1.<anonymous> (ChargebackProtectionScreen.kt:153)",
                )
            }
            ChargebackProtectionScreen(
                state = ChargebackProtectionViewState(),
                onChargePressBack = ComposableSingletonsChargebackProtectionScreen1_1,
                onChangePressInternet = ComposableSingletonsChargebackProtectionScreen1_2,
                onChangePressPlan = ComposableSingletonsChargebackProtectionScreen1_3,
                onToggleChange = ComposableSingletonsChargebackProtectionScreen1_4,
                onValueChange = ComposableSingletonsChargebackProtectionScreen1_5,
                onClickContinue = ComposableSingletonsChargebackProtectionScreen1_6,
                composer,
                1797560,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping keeps the earlier composition of the screen rather than clearing it.
            composer.skipToGroupEnd()
        }
    }
}
