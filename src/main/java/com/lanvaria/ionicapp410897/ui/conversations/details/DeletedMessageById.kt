/*
 * Predicate that selects message models whose id equals the given message id.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

internal class DeletedMessageById(private val messageId: String) : (MessageUiModel) -> Boolean {
    override fun invoke(item: MessageUiModel) = item.id == messageId
}
