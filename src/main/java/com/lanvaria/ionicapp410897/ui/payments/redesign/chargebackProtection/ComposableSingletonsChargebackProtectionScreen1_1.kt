/*
 * Empty callback passed to the screen as onChargePressBack; invoking it has no effect.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.chargebackProtection

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

@Suppress("ktlint:standard:backing-property-naming", "ktlint:standard:no-unused-imports")
internal object ComposableSingletonsChargebackProtectionScreen1_1 : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
    }
}
