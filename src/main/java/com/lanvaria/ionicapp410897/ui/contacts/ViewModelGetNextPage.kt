/*
 * Gives a no-argument callback that asks the view model for its next page.
 */
package com.lanvaria.ionicapp410897.ui.contacts

internal class ViewModelGetNextPage(private val viewModel: ContactsViewModel) : () -> kotlin.Unit {
    override fun invoke() {
        viewModel.getNextPage()
    }

}
