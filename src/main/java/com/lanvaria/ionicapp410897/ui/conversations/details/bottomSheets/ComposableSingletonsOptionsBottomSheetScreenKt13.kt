/*
 * Does nothing when invoked; serves as the chat-recommendation selection handler.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.bottomSheets

object ComposableSingletonsOptionsBottomSheetScreenKt13 : () -> Unit {
    override fun invoke() {
    }
}
