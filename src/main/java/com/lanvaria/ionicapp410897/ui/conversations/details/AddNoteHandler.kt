/*
 * Zero-argument callback that sends the captured conversation's location, channel type as text,
 * channel id and user name to the view model's addNote.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

internal class AddNoteHandler(
    private val viewModel: ConversationDetailViewModel,
    private val state: ConversationDetailFragmentViewState
) : () -> Unit {

    override fun invoke() {
        // Uses the state given at construction; a null location or user name is sent as an empty
        // string.
        viewModel.addNote(
            state.conversation.locationUid ?: "",
            state.conversation.channelType.toString(),
            state.conversation.channelId,
            state.user?.displayName ?: ""
        )
    }
}
