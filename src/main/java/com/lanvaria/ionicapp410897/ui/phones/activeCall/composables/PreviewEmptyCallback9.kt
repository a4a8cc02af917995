/*
 * Does nothing when invoked; the preview passes it as showAddFileDialog.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall.composables

internal object PreviewEmptyCallback9 : () -> Unit {
    override fun invoke() = Unit
}
