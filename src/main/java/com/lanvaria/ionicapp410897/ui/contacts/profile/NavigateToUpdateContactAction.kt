/*
 * Zero-argument click callback that forwards to the view model's navigateToUpdateContact.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

private class NavigateToUpdateContactAction(
    private val viewModel: ContactProfileViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.navigateToUpdateContact()
    }
}
