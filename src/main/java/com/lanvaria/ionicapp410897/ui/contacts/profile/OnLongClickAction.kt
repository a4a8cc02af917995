/*
 * One-argument callback that passes the given string unchanged to the view model's onLongClick.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

private class OnLongClickAction(
    private val viewModel: ContactProfileViewModel,
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        viewModel.onLongClick(value = value)
    }
}
