/*
 * Empty callback passed as onChangePressPlan; calling it changes no state and returns at once.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.chargebackProtection

import kotlin.jvm.internal.Lambda

@Suppress("ktlint:standard:backing-property-naming")
internal object ComposableSingletonsChargebackProtectionScreen1_3 : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
    }
}
