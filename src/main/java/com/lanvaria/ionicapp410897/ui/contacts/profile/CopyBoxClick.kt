/*
 * No-argument callback that sends its fixed text to onCopyClick each time it is invoked.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

class CopyBoxClick(
    private val onCopyClick: (String) -> Unit,
    private val copyToClipboardText: String
) : () -> Unit {
    override fun invoke() {
        onCopyClick(copyToClipboardText)
    }
}
