/*
 * Reacts to a chosen inbox. Three inbox types only publish a navigation event, and every other
 * type reloads the list. For those types, it does nothing when the same inbox is already shown.
 * Otherwise it marks the view state as changing, builds an InboxHeader, saves it as the last
 * opened inbox and fetches conversations for it.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList

import com.lanvaria.ionicapp410897.domain.ContactStatusInboxItem
import com.lanvaria.ionicapp410897.domain.InboxItem
import com.lanvaria.ionicapp410897.domain.InboxItemType
import com.lanvaria.ionicapp410897.domain.inbox.InboxHeader
import kotlinx.coroutines.flow.update

class OnInboxChangeAction(
    private val inboxItem: InboxItem,
    private val model: ConversationsListViewModel
) {
    suspend operator fun invoke() {
        when (inboxItem.inboxItemType) {
            InboxItemType.Teamchat -> {
                model.eventPublisher.value = model.eventFactory.createNavigateToTeamchatEvent()
            }
            InboxItemType.Scheduled -> {
                model.eventPublisher.value = model.eventFactory.createNavigateToScheduledMessages()
            }
            InboxItemType.FailedToSend -> {
                model.eventPublisher.value = model.eventFactory.createNavigateToFailedToSendEvent()
            }
            else -> {
                // Returns early only when both the uid and the type equal those of the header
                // already shown, which leaves the state and the fetch untouched.
                if (inboxItem.uid == model.viewState.value.header?.uid &&
                    inboxItem.inboxItemType == model.viewState.value.header?.type
                ) {
                    return
                }

                model.viewState.update {
                    model.stateFactory.updateStateWithChangingInboxState(it)
                }

                // contactStatusEmoji is filled only for a ContactStatusInboxItem; every other item
                // gets null.
                val header = InboxHeader(
                    inboxItem.name,
                    inboxItem.inboxItemType,
                    inboxItem.uid,
                    inboxItem.id,
                    contactStatusEmoji = (inboxItem as? ContactStatusInboxItem)?.icon
                )
                model.saveLastOpenedInbox(header)
                model.fetchConversations(header)
            }
        }
    }
}
