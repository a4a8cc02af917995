/*
 * Produces successive screen states by copying the previous model and changing only the named
 * fields. It starts with isLoading false and no contacts; the loading step sets isLoading, and
 * delivering contacts clears it again.
 */
package com.lanvaria.ionicapp410897.ui.conversations.newMessage

import com.lanvaria.ionicapp410897.common.dtos.SearchedContactV1
import com.lanvaria.ionicapp410897.data.conversations.RecentlyViewedConversationModel
import javax.inject.Inject

class NewMessageScreenModelFactory @Inject constructor() {
  fun createInitialModel(): NewMessageFragmentModel {
    return NewMessageFragmentModel(isLoading = false, contacts = listOf())
  }

  fun updateModelWithContacts(
    previousModel: NewMessageFragmentModel,
    contacts: List<SearchedContactV1>
  ): NewMessageFragmentModel {
    // Replaces the whole contact list rather than appending to it, and ends loading in the same
    // copy.
    return previousModel.copy(isLoading = false, contacts = contacts)
  }

  fun updateModelWithLoading(previousModel: NewMessageFragmentModel): NewMessageFragmentModel {
    return previousModel.copy(isLoading = true)
  }

  fun updateModelWithIsFromReviews(
    previousModel: NewMessageFragmentModel,
    fromReviews: Boolean
  ): NewMessageFragmentModel {
    return previousModel.copy(fromReviews = fromReviews)
  }

  fun updateModelWithRecentConversations(
    previousModel: NewMessageFragmentModel,
    conversations: List<RecentlyViewedConversationModel>
  ): NewMessageFragmentModel {
    // Leaves isLoading untouched, so recent conversations can arrive while a contact load is still
    // in progress.
    return previousModel.copy(recentConversations = conversations)
  }
}
