/*
 * Callback object that forwards each call to navigateToUpdateContact on the view model.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

internal class UpdateContactClick(
    private val receiver: ContactProfileViewModel,
) : () -> Unit {

    override fun invoke() {
        receiver.navigateToUpdateContact()
    }
}
