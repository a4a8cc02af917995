/*
 * Does nothing when invoked; serves as the auto-comment selection handler.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.bottomSheets

object ComposableSingletonsOptionsBottomSheetScreenKt16 : () -> Unit {
    override fun invoke() {
    }
}
