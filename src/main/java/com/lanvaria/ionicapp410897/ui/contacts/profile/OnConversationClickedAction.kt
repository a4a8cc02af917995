/*
 * Adapts the view model's onConversationClicked to a two-argument function type, so it can be
 * passed as a callback.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.ChannelType

private class OnConversationClickedAction(
    private val viewModel: ContactProfileViewModel,
) : Function2<String?, ChannelType?, Unit> {
    override fun invoke(
        destinationNumberId: String?,
        pinnedChannel: ChannelType?
    ) {
        // Both the destination number id and the pinned channel may be null and pass through
        // unchanged.
        viewModel.onConversationClicked(
            destinationNumberId = destinationNumberId,
            pinnedChannel = pinnedChannel
        )
    }
}
