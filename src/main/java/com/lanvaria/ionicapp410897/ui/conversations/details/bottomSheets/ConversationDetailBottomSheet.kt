/*
 * Lists the bottom sheets a conversation detail screen can show, as a sealed hierarchy so that a
 * when expression over it can be exhaustive. The objects carry no data, while the classes carry
 * the message id or flag their sheet needs.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.bottomSheets

sealed class ConversationDetailBottomSheet {
    object OptionsList : ConversationDetailBottomSheet()
    object ComposerMenus : ConversationDetailBottomSheet()
    object TemplatesList : ConversationDetailBottomSheet()
    /**
     * As a plain class rather than a data class, two instances with the same id are not equal.
     */
    class MessageActions(val messageId: String, val showCopyOption: Boolean) :
        ConversationDetailBottomSheet()

    class CopyMessageActions(val messageId: String) : ConversationDetailBottomSheet()
    object Default : ConversationDetailBottomSheet()
    class SendingOptionsActions(val isFromEditMessage: Boolean = false) :
        ConversationDetailBottomSheet()

    class ScheduleMessageCustom(val isFromEditMessage: Boolean = false) :
        ConversationDetailBottomSheet()

    object ScheduledMessagesOptionsList : ConversationDetailBottomSheet()
    object NoPhoneSeat : ConversationDetailBottomSheet()
    object Show10DlcErrorSheet : ConversationDetailBottomSheet()
}
