/*
 * Callback that passes each call straight to the wrapped dial-pad handler.
 */
package com.lanvaria.ionicapp410897.ui.phones.transfer

internal class DialPadClickAction(
    private val onDialPadActionClicked: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onDialPadActionClicked()
    }
}
