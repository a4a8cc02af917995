/*
 * Does nothing when invoked; serves as the sheet's private-note menu handler.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.bottomSheets

object ComposableSingletonsOptionsBottomSheetScreenKt110 : () -> Unit {
    override fun invoke() {
    }
}
