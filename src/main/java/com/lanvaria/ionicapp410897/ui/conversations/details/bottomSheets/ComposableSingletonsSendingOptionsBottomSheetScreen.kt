/*
 * Keeps composable lambdas that show SendingOptionsBottomSheetScreen with empty callbacks and
 * strings plus a remembered date; lambda_2 and lambda_4 wrap lambda_1 and lambda_3 in a Surface.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.bottomSheets

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import org.joda.time.DateTime

object `ComposableSingletons$SendingOptionsBottomSheetScreenKt` {
    internal var lambda_1: @Composable () -> Unit = {
        val sheetStateDate = remember {
            // Zeroing seconds turns 10:15:42.123 into 10:15:00.123, so milliseconds are kept.
            mutableStateOf(DateTime().withSecondOfMinute(0))
        }
        SendingOptionsBottomSheetScreen({ }, { }, { }, sheetStateDate, "", "")
    }

    /**
     * lambda_1 is read each time this runs, so reassigning it changes what the Surface shows.
     */
    internal var lambda_2: @Composable () -> Unit = {
        Surface(content = lambda_1)
    }

    internal var lambda_3: @Composable () -> Unit = {
        val sheetStateDate = remember {
            mutableStateOf(DateTime().withSecondOfMinute(0))
        }
        SendingOptionsBottomSheetScreen({ }, { }, { }, sheetStateDate, "", "")
    }

    internal var lambda_4: @Composable () -> Unit = {
        Surface(content = lambda_3)
    }
}
