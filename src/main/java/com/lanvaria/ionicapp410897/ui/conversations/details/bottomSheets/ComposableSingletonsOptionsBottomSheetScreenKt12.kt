/*
 * Does nothing when invoked; serves as the sheet's desk-settings selection handler.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.bottomSheets

object ComposableSingletonsOptionsBottomSheetScreenKt12 : () -> Unit {
    override fun invoke() {
    }
}
