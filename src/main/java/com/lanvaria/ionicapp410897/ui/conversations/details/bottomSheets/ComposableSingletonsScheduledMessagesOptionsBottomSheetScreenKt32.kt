/*
 * Does nothing when invoked and returns without any effect.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.bottomSheets

object ComposableSingletonsScheduledMessagesOptionsBottomSheetScreenKt32 : () -> Unit {
    override fun invoke() {
    }
}
