/*
 * Binds one contact to the view model's click handler as a no-argument callback for its row.
 */
package com.lanvaria.ionicapp410897.ui.contacts

import com.lanvaria.ionicapp410897.entities.GeneralContactEntity

internal class ClickFromViewModel(
    private val viewModel: ContactsViewModel,
    private val item: GeneralContactEntity
) : () -> Unit {
    override fun invoke(){
        viewModel.onContactClick(item)
    }
}
