/*
 * Draws ChargebackProtectionScreen exactly as the first lambda does, with a default view state and
 * six empty callbacks. Only its key, its trace label and its callback objects differ. Composition
 * is skipped when the changed bits show nothing new and the composer permits skipping. Each run
 * that does compose may record a trace section.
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
internal object ComposableSingletonsChargebackProtectionScreen2 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Example: changed = 2 masks to 2, which permits a skip. Changed = 0 masks to 0, which differs
     * from 2, so the screen is composed.
     */
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Compose only when the arguments changed or skipping is not allowed.
        if ((changed and 0x0000000b) != 0x00000002 || !composer.skipping) {
            // The trace label string is recorded only for viewing in the trace. It does not change
            // what is drawn.
            if (isTraceInProgress()) {
                traceEventStart(
                    1999161573,
                    changed,
                    -1,
                    "com.lanvaria.ionicapp410897.ui.payments.redesign.chargebackProtection.ComposableSingletons$ChargebackProtectionScreenKt.lambda-2.<anonymous> (ChargebackProtectionScreen.kt:169)",
                )
            }
            // The state comes from ChargebackProtectionViewState's no-argument constructor. None
            // of the six handlers here reacts to input.
            ChargebackProtectionScreen(
                state = ChargebackProtectionViewState(),
                onChargePressBack = ComposableSingletonsChargebackProtectionScreen2_1,
                onChangePressInternet = ComposableSingletonsChargebackProtectionScreen2_2,
                onChangePressPlan = ComposableSingletonsChargebackProtectionScreen2_3,
                onToggleChange = ComposableSingletonsChargebackProtectionScreen2_4,
                onValueChange = ComposableSingletonsChargebackProtectionScreen2_5,
                onClickContinue = ComposableSingletonsChargebackProtectionScreen2_6,
                composer,
                1797560,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // The earlier composition of the screen stays in place.
            composer.skipToGroupEnd()
        }
    }
}
