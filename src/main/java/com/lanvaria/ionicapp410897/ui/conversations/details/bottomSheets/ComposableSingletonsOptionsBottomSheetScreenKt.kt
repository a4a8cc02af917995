/*
 * Keeps one shared composable lambda wrapping the options sheet content object; the false argument
 * creates it untracked, and the cast exposes it as a Composer-and-Int function.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.bottomSheets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsOptionsBottomSheetScreenKt {
    // Preview content wrapped as a restartable composable lambda
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(91078962, false, ComposableSingletonsOptionsBottomSheetScreenKt1) as Function2<Composer, Int, Unit>
}
