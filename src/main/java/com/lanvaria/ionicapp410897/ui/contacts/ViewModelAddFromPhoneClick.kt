/*
 * Gives a no-argument callback that forwards an add-from-phone press to the view model.
 */
package com.lanvaria.ionicapp410897.ui.contacts

internal class ViewModelAddFromPhoneClick(private val viewModel: ContactsViewModel) : () -> kotlin.Unit {
    override fun invoke() {
        viewModel.onAddContactsFromPhoneClicked()
    }
}
