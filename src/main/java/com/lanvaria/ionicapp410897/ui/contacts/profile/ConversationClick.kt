/*
 * Conversation button handler that checks the screen model when clicked: with several channels it
 * sets the flag that shows a channel chooser, otherwise it opens the conversation through the view
 * model.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class ConversationClick(
    private val viewModel: ContactProfileViewModel,
    private val modelDelegate: State<ContactProfileScreenModel>,
    private val showChannelChooserForConversation: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        if (modelDelegate.value.hasMultipleChannels) {
            showChannelChooserForConversation.value = true
        } else {
            viewModel.onConversationClicked()
        }
    }
}
