/*
 * Keeps three reusable composable lambdas: the first two draw nothing, and the third shows
 * ScheduledMessagesOptionsBottomSheetScreen with three callbacks that do nothing.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.bottomSheets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object `ComposableSingletons$ScheduledMessagesOptionsBottomSheetScreenKt` {
    internal var lambda_1: @Composable () -> Unit = {
    }

    internal var lambda_2: @Composable RowScope.() -> Unit = {
    }

    internal var lambda_3: @Composable () -> Unit = {
        ScheduledMessagesOptionsBottomSheetScreen({ }, { }, { })
    }
}
