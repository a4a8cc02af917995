/*
 * One-argument callback that passes the given string unchanged to the view model's
 * onCopyToClipboard.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

private class OnCopyToClipboardAction(
    private val viewModel: ContactProfileViewModel,
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        viewModel.onCopyToClipboard(value = value)
    }
}
