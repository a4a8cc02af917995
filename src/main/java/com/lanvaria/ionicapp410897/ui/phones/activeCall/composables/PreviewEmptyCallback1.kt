/*
 * Does nothing when invoked; the preview passes it as navigateToConversation.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall.composables

internal object PreviewEmptyCallback1 : () -> Unit {
    override fun invoke() = Unit
}
