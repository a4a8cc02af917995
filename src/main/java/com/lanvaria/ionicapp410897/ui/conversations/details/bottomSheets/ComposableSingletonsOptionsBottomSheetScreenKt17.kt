/*
 * Does nothing when invoked; serves as the available-templates selection handler.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.bottomSheets

object ComposableSingletonsOptionsBottomSheetScreenKt17 : () -> Unit {
    override fun invoke() {
    }
}
