/*
 * Does nothing when invoked; serves as the sheet's tags selection handler.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.bottomSheets

object ComposableSingletonsOptionsBottomSheetScreenKt15 : () -> Unit {
    override fun invoke() {
    }
}
