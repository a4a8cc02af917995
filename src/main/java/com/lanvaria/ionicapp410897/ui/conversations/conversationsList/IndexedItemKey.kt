/*
 * Maps a list index to a key by passing the index and the item at that index to the supplied key
 * function.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList

import com.lanvaria.ionicapp410897.entities.ConversationUiModel

class IndexedItemKey(
    private val key: (index: Int, item: ConversationUiModel) -> Any,
    private val items: List<ConversationUiModel>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
