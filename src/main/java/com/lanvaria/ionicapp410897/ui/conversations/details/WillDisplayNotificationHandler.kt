/*
 * Decides, for each OneSignal notification about to show, whether to display it or stop it, by
 * comparing its screen and id data with the open conversation.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import com.onesignal.notifications.INotificationWillDisplayEvent

private class WillDisplayNotificationHandler(
    private val event: INotificationWillDisplayEvent,
    private val viewModel: ConversationDetailViewModel,
) {
    // Suppresses the notification when it targets the conversation that is currently open.
    operator fun invoke() {
        try {
            val additionalData = event.notification.additionalData
            val screen = additionalData?.optString("screen")
            // An id of 42 becomes "42" for comparison with the open conversation's id; with no
            // data object the text is "null".
            val id = additionalData?.optInt("id").toString()
            val conversationId = viewModel.viewState.value.conversation.id

            if (screen != "Conversation" || id != conversationId) {
                event.notification.display()
            } else {
                event.preventDefault()
            }
        } catch (e: Exception) {
            event.notification.display()
        }
    }
}
