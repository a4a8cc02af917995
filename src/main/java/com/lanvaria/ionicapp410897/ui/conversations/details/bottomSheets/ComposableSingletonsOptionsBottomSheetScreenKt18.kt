/*
 * Does nothing when invoked; serves as the shortcuts-flow selection handler.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.bottomSheets

object ComposableSingletonsOptionsBottomSheetScreenKt18 : () -> Unit {
    override fun invoke() {
    }
}
