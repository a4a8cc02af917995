/*
 * Bundles the scheduled-messages screen's callbacks into one value; as a data class, instances are
 * equal only when every function reference matches.
 */
package com.lanvaria.ionicapp410897.ui.scheduledMessages

data class ScheduledMessagesActions(
    val onBackPressed: () -> Unit,
    val fetchNextPage: () -> Unit,
    val onClickNewMessageFab: () -> Unit,
    val onScheduledMessageClicked: (ScheduledMessageModel, String) -> Unit,
    val onDeleteScheduledMessage: (String) -> Unit,
    val onDeleteMessageConfirmed: (String) -> Unit,
    val onDeleteScheduledMessageCanceled: (String) -> Unit
)
