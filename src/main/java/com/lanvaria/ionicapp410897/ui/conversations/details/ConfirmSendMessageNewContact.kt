/*
 * Sends the composer's plain text and subject to a new contact, reusing the view model's
 * closeAfterSending setting.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import androidx.compose.ui.text.input.TextFieldValue

suspend fun ConversationDetailViewModel.confirmSendMessageNewContact(
    composerMessage: TextFieldValue,
    subject: String
) {
    sendMessageNewContact(composerMessage.text, subject, closeAfterSending)
}
