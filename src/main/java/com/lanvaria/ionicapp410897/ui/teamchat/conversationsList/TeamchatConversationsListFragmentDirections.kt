/*
 * Builds navigation directions out of the conversations list: one passes a nullable conversation
 * uid as a bundle argument, the other navigates with no arguments.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversationsList

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvaria.ionicapp410897.R

public class TeamchatConversationsListFragmentDirections private constructor() {
  private data class ActionTeamchatConversationsListToTeamchatConversation(
    public val conversationUid: String?,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_teamchatConversationsList_to_teamchatConversation

    /**
     * Builds a new Bundle on each read and stores the uid under the conversationUid key; a null
     * uid is stored as a null value rather than left out.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("conversationUid", this.conversationUid)
        return result
      }
  }

  public companion object {
    public fun actionTeamchatConversationsListToTeamchatConversation(conversationUid: String?):
        NavDirections = ActionTeamchatConversationsListToTeamchatConversation(conversationUid)

    public fun actionTeamchatConversationsListToTeamchatNewConversation(): NavDirections =
        ActionOnlyNavDirections(R.id.action_teamchatConversationsList_to_teamchatNewConversation)
  }
}
