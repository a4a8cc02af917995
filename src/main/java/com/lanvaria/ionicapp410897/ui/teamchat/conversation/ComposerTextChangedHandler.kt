/*
 * Forwards each composer edit, a TextFieldValue with text and selection, unchanged to the view
 * model's text-changed call.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation

import androidx.compose.ui.text.input.TextFieldValue

class ComposerTextChangedHandler(
    private val viewModel: TeamchatConversationViewModel
) : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
        viewModel.onComposerTextChanged(value)
    }
}
