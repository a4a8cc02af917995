/*
 * Does nothing when invoked; serves as the sheet's scheduled-notes selection handler.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.bottomSheets

object ComposableSingletonsOptionsBottomSheetScreenKt11 : () -> Unit {
    override fun invoke() {
    }
}
