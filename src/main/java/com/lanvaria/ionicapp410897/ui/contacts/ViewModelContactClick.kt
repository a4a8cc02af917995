/*
 * Passes whichever contact it receives to the view model, which suits the onContactClick parameter
 * that ContactItemClick expects.
 */
package com.lanvaria.ionicapp410897.ui.contacts

import com.lanvaria.ionicapp410897.entities.GeneralContactEntity

internal class ViewModelContactClick(private val viewModel: ContactsViewModel) : (GeneralContactEntity) -> kotlin.Unit  {
    override fun invoke(contact: GeneralContactEntity) {
        viewModel.onContactClick(contact)
    }
}
