/*
 * Gives a no-argument callback that calls the view model's new-contact handler when pressed.
 */
package com.lanvaria.ionicapp410897.ui.contacts

internal class NewContactFabClick(
    private val viewModel: ContactsViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onClickNewContactFab()
    }
}
