/*
 * Accepts a Boolean, ignores it and returns without any effect.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.bottomSheets

object ComposableSingletonsScheduledMessagesOptionsBottomSheetScreenKt31 : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }
}
