/*
 * Zero-argument click callback that forwards to the view model's onClickContactStatus.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

private class OnClickContactStatusAction(
    private val viewModel: ContactProfileViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.onClickContactStatus()
    }
}
