package com.lanvaria.ionicapp410897.ui.conversations.conversationsList

import com.lanvaria.ionicapp410897.entities.ConversationUiModel

class IndexedItemContentType(
    private val items: List<ConversationUiModel>,
) : (Int) -> Any? {
    // Items share no content type; the lookup only checks the index.
    override fun invoke(index: Int): Any? {
        // An out-of-range index throws here, before null is returned.
        items[index]
        return null
    }
}
