/*
 * Draws the continue_text string resource in upper case as Text, styled with the theme's button
 * typography, as content for a RowScope slot. The receiver goes unused. The text is redrawn only
 * when the changed bits require it or the composer cannot skip, and tracing wraps that work only
 * while a trace is active.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.chargebackProtection

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource

import com.lanvaria.ionicapp410897.R

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

@OptIn(ComposeCompilerApi::class)
@Suppress("ktlint:standard:backing-property-naming")
internal object ComposableSingletonsChargebackProtectionScreen5 : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {
    /**
     * Example: changed = 0x10 masks with 0x51 to 0x10, so a skip is possible. Changed = 0x01 masks
     * to 0x01, so the label is drawn.
     */
    override fun invoke(
        rowScope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        // Compose only when the arguments changed or skipping is not allowed.
        if ((changed and 0x00000051) != 0x00000010 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -255787397,
                    changed,
                    -1,
                    "com.lanvaria.ionicapp410897.ui.payments.redesign.chargebackProtection.ComposableSingletons$ChargebackProtectionScreenKt.lambda-5.<anonymous> (ChargebackProtectionScreen.kt:309)",
                )
            }
            // The resource is read in the current composition, and invariant casing rules then
            // turn it to upper case.
            Text(
                text = stringResource(id = R.string.continue_text)
                    .uppercase(),
                style = MaterialTheme.typography.button,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // The label drawn last time stays on screen.
            composer.skipToGroupEnd()
        }
    }
}
