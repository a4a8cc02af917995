/*
 * Holds one immutable snapshot of the new-message screen state, with recent conversations and the
 * from-reviews flag defaulting to empty and false.
 */
package com.lanvaria.ionicapp410897.ui.conversations.newMessage

import com.lanvaria.ionicapp410897.common.dtos.SearchedContactV1
import com.lanvaria.ionicapp410897.data.conversations.RecentlyViewedConversationModel

data class NewMessageFragmentModel(
  val isLoading: Boolean,
  val contacts: List<SearchedContactV1>,
  val recentConversations: List<RecentlyViewedConversationModel> = listOf(),
  val fromReviews: Boolean = false
)
