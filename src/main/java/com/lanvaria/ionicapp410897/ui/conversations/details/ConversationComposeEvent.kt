/*
 * Closed set of composer actions for the conversation screen, mostly sheets to open or close; the
 * objects carry no data, while the classes pass a message id, a copy flag, or whether the sheet
 * was opened from editing a message, so a when over them can be exhaustive.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

sealed class ConversationComposeEvent {
    object NoPhoneSeatSheet : ConversationComposeEvent()
    class OpenMessageActionsSheet(val messageId: String, val showCopyOption: Boolean) :
        ConversationComposeEvent()

    class OpenCopyText(val messageId: String) :
        ConversationComposeEvent()

    class OpenCustomScheduledMessagesSheet(val fromEditMessage: Boolean = false) :
        ConversationComposeEvent()

    object OpenScheduledMessagesOptionsListSheet : ConversationComposeEvent()
    object Show10DlcErrorSheet : ConversationComposeEvent()
    object ToSheetStateClose : ConversationComposeEvent()
    class OpenSendingOptions(val fromEditMessage: Boolean = false) : ConversationComposeEvent()
    object OpenComposerBottomSheet : ConversationComposeEvent()
    object OpenTemplatesListSheet : ConversationComposeEvent()
    object OpenOptionsListSheet : ConversationComposeEvent()
}
