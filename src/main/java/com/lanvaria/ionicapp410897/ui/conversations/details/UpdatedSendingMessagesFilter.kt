/*
 * Used to remove sending messages: true when the item's uid is already in the loaded list, or when
 * the item is any event.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

internal class UpdatedSendingMessagesFilter(
    private val messageUids: List<String>,
) : (MessageUiModel) -> Boolean {
    override fun invoke(item: MessageUiModel) = messageUids.contains(item.uid) || item is MessageUiModel.Event
}
