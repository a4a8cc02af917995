/*
 * Forwards its string argument unchanged to the view model's copy handler.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

private class CopyClickedReference(
    private val viewModel: ConversationDetailViewModel
) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.onCopyClicked(it)
    }

}
