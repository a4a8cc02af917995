/*
 * Renders the long-press bottom sheet for a fixed sample message id with a callback that does
 * nothing.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.bottomSheets

import androidx.compose.runtime.Composable

object ComposableSingletonsLongPressBottomSheetScreenKt1 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LongPressBottomSheetScreen("sample_message_id", {})
    }
}
