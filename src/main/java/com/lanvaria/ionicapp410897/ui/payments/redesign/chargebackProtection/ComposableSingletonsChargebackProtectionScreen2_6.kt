/*
 * Empty callback passed as onClickContinue; calling it changes no state and returns at once.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.chargebackProtection

import kotlin.jvm.internal.Lambda

@Suppress("ktlint:standard:backing-property-naming")
internal object ComposableSingletonsChargebackProtectionScreen2_6 : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
    }
}
