/*
 * Callback object that forwards each call to onClickCallFromPersonal on the view model.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

internal class CallFromPersonalClick(
    private val receiver: ContactProfileViewModel,
) : () -> Unit {

    override fun invoke() {
        receiver.onClickCallFromPersonal()
    }
}
