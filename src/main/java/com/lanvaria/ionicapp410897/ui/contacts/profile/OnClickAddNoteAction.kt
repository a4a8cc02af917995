/*
 * Zero-argument click callback that forwards to the view model's onClickAddNote.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

private class OnClickAddNoteAction(
    private val viewModel: ContactProfileViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.onClickAddNote()
    }
}
