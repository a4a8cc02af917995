/*
 * Holds five composable lambdas, each created once when the object is first used and then shared
 * by every composition. The first two draw ChargebackProtectionScreen with a default state. The
 * last three take a RowScope receiver and each draws one uppercase button label.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.chargebackProtection

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

@OptIn(ComposeCompilerApi::class)
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$ChargebackProtectionScreenKt` {
    /**
     * Wraps the screen body under a fixed key with tracking turned off. The unchecked cast gives
     * the wrapper the two-argument function type this field declares.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1696961103, false, ComposableSingletonsChargebackProtectionScreen1) as Function2<Composer, Int, Unit>

    internal val lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1999161573, false, ComposableSingletonsChargebackProtectionScreen2) as Function2<Composer, Int, Unit>

    /**
     * Each key passed here is the same number its body later hands to traceEventStart, so the
     * wrapper and its trace section are identified alike.
     */
    internal val lambda_3: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-144526374, false, ComposableSingletonsChargebackProtectionScreen3) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_4: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-904047535, false, ComposableSingletonsChargebackProtectionScreen4) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_5: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-255787397, false, ComposableSingletonsChargebackProtectionScreen5) as Function3<RowScope, Composer, Int, Unit>
}
