/*
 * Contract for a dialog that can be shown and later dismissed on request.
 */
package com.lanvaria.ionicapp410897.ui.util.dialog

interface CustomAlertDialog {
    fun show()
    fun dismiss()
}
