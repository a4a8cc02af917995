/*
 * Does nothing when invoked; serves as the custom-field selection handler.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.bottomSheets

object ComposableSingletonsOptionsBottomSheetScreenKt19 : () -> Unit {
    override fun invoke() {
    }
}
