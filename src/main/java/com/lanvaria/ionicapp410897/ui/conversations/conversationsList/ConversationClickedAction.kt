/*
 * Records an analytics event when a conversation in the list is selected, tagged with the current
 * location uid and whether the conversation was unread.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList

import org.json.JSONObject

class ConversationClickedAction(
    private val unread: Boolean,
    private val model: ConversationsListViewModel
) {
    suspend operator fun invoke() {
        model.amplitudeWrapper.trackEvent(
            "messenger inbox conversation list conversation selected",
            model.locationManager.getCurrentLocationUid(),
            JSONObject()
                .put("unread", unread)
        )
    }
}
