/*
 * Builds a NavDirections object for each navigation action that leaves the conversations list
 * screen, pairing an action id from R.id with its argument Bundle. Actions without arguments use
 * ActionOnlyNavDirections, whose arguments are empty. The conversation detail and search actions
 * use private data classes that build a fresh Bundle on every read of arguments. Callers get every
 * direction through the companion object's factory functions.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvaria.ionicapp410897.R

/**
 * The private constructor means the class is never instantiated; it serves only as a namespace for
 * the companion factories.
 */
class ConversationsListFragmentDirections private constructor() {
  private data class ActionConversationsListToConversationDetail(
    val conversationUid: String?
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_conversations_list_to_conversation_detail

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // conversationUid may be null, and putString then stores a null value under the key rather
        // than omitting it.
        result.putString("conversationUid", this.conversationUid)
        return result
      }
  }

  private data class ActionConversationsListToSearch(
    val isAllLocations: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_conversations_list_to_search

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isAllLocations", this.isAllLocations)
        return result
      }
  }

  companion object {
    fun actionConversationsListToPayments(): NavDirections =
        ActionOnlyNavDirections(R.id.action_conversations_list_to_payments)

    fun actionConversationsListToConversationDetail(conversationUid: String?): NavDirections =
        ActionConversationsListToConversationDetail(conversationUid)

    fun actionConversationsListToNewMessage(): NavDirections =
        ActionOnlyNavDirections(R.id.action_conversations_list_to_new_message)

    /**
     * isAllLocations defaults to false, so a call with no argument still writes false into the
     * Bundle.
     */
    fun actionConversationsListToSearch(isAllLocations: Boolean = false): NavDirections =
        ActionConversationsListToSearch(isAllLocations)

    fun actionInboxToReviews(): NavDirections =
        ActionOnlyNavDirections(R.id.action_inbox_to_reviews)

    fun actionInboxToTeamChat(): NavDirections =
        ActionOnlyNavDirections(R.id.action_inbox_to_team_chat)

    fun actionInboxToSettings(): NavDirections =
        ActionOnlyNavDirections(R.id.action_inbox_to_settings)

    fun actionInboxToScheduledMessages(): NavDirections =
        ActionOnlyNavDirections(R.id.action_inbox_to_scheduled_messages)

    fun actionInboxToLocationsList(): NavDirections =
        ActionOnlyNavDirections(R.id.action_inbox_to_locations_list)

    fun actionConversationListToContactSupport(): NavDirections =
        ActionOnlyNavDirections(R.id.action_conversation_list_to_contact_support)
  }
}
