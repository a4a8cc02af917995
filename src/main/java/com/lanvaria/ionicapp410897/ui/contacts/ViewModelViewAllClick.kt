/*
 * Gives a no-argument callback that forwards a view-all-contacts press to the view model.
 */
package com.lanvaria.ionicapp410897.ui.contacts

internal class ViewModelViewAllClick(private val viewModel: ContactsViewModel) : () -> kotlin.Unit {
    override fun invoke() {
        viewModel.onViewAllContactsClicked()
    }
}
