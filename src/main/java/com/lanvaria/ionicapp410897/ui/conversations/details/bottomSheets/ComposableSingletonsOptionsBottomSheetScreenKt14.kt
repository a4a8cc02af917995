/*
 * Does nothing when invoked; serves as the chat-history selection handler.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.bottomSheets

object ComposableSingletonsOptionsBottomSheetScreenKt14 : () -> Unit {
    override fun invoke() {
    }
}
