/*
 * Pairs a ConversationUiModel with the Joda DateTime at which it was viewed.
 */
package com.lanvaria.ionicapp410897.data.conversations

import com.lanvaria.ionicapp410897.entities.ConversationUiModel

import org.joda.time.DateTime

data class RecentlyViewedConversationModel(
    val conversation: ConversationUiModel,
    val viewedAt: DateTime
)
