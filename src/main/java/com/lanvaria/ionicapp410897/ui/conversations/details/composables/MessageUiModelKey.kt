/*
 * Key function for itemsIndexed that ignores the index.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composables

import com.lanvaria.ionicapp410897.ui.conversations.details.MessageUiModel

private object MessageUiModelKey : (Int, MessageUiModel) -> Any {
    /**
     * Returning the uid keeps an item's key stable when its position in the list changes.
     */
    override fun invoke(index: Int, item: MessageUiModel) = item.uid
}
