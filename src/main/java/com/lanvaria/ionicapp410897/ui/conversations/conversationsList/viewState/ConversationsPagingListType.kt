/*
 * Identifies which of the two paged conversation lists a paging state tracks.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState

enum class ConversationsPagingListType {
    AwaitingReply,
    Other
}
