/*
 * Holds the scheduled-message state as one immutable value. Every field has a default, so
 * ScheduledMessagesState() starts with an empty list, no selection, the NoScheduledMessage banner
 * and all flags false.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import com.lanvaria.ionicapp410897.ui.scheduledMessages.ScheduledMessageModel

data class ScheduledMessagesState(
    val scheduledMessagesList: List<ScheduledMessageModel> = emptyList(),
    val selectedScheduledMessage: ScheduledMessageModel? = null,
    val bannerType: ScheduledMessageBannerType = ScheduledMessageBannerType.NoScheduledMessage,
    val displayScheduledMessageFTUX: Boolean = false,
    val isLoadingScheduledMessage: Boolean = false,
    val isFromScheduledMessaging: Boolean = false
)
