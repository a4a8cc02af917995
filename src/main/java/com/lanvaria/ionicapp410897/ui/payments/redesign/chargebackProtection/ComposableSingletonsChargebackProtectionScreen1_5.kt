/*
 * One-argument callback passed as onValueChange; the Int it receives is ignored and nothing
 * happens.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.chargebackProtection

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

@Suppress("ktlint:standard:backing-property-naming")
internal object ComposableSingletonsChargebackProtectionScreen1_5 : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(it: Int) {
    }
}
