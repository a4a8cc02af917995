/*
 * Zero-argument callback that passes a tap straight to the view model's onClickCallFromPersonal.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

internal class CallFromPersonalHandler(
    private val viewModel: ConversationDetailViewModel
) : () -> Unit {

    override fun invoke() = viewModel.onClickCallFromPersonal()
}
