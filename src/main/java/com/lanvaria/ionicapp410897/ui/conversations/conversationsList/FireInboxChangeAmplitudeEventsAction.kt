/*
 * Maps the type of a selected inbox to an analytics event name and a property object, then sends
 * them tagged with the current location uid. One `when` chooses the pair, and a single trackEvent
 * call follows, so every branch shares the same send path.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList

import com.lanvaria.ionicapp410897.domain.InboxItem
import com.lanvaria.ionicapp410897.domain.InboxItemType
import org.json.JSONObject

class FireInboxChangeAmplitudeEventsAction(
    private val inboxItem: InboxItem,
    private val model: ConversationsListViewModel
) {
    suspend operator fun invoke() {
        // Destructures the chosen Pair into event and properties. Each branch builds a fresh
        // JSONObject, which stays empty except in the two branches that add a field.
        val (event, properties) = when (inboxItem.inboxItemType) {
            InboxItemType.AllConversations -> {
                Pair(
                    "messenger inbox all conversations list selected",
                    JSONObject()
                )
            }
            // The unread flag comes from the count: a notificationAmount of 3 gives true, and 0
            // gives false.
            InboxItemType.AssignedToYou -> {
                Pair(
                    "messenger inbox assigned to you list selected",
                    JSONObject()
                        .put("unread", inboxItem.notificationAmount > 0)
                )
            }
            InboxItemType.AiAgentView -> {
                Pair(
                    "inbox ai agent view clicked",
                    JSONObject()
                )
            }
            InboxItemType.UnassignedConversations -> {
                Pair(
                    "messenger inbox unassigned conversation list selected",
                    JSONObject()
                )
            }
            InboxItemType.Teamchat -> {
                Pair(
                    "messenger inbox teamchat selected",
                    JSONObject()
                )
            }
            else -> {
                // Any type not listed above, such as Scheduled or FailedToSend, lands here and
                // sends the inbox name instead of a type-specific event.
                Pair(
                    "navigation inbox selected",
                    JSONObject()
                        .put("inboxName", inboxItem.name)
                )
            }
        }

        model.amplitudeWrapper.trackEvent(
            event,
            model.locationManager.getCurrentLocationUid(),
            properties
        )
    }
}
