/*
 * Builds NavDirections for the action from the new-teamchat screen to a conversation. The action
 * type is private, so callers get it only through the companion factory.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.start

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lanvaria.ionicapp410897.R

class StartConversationTeamchatFragmentDirections private constructor() {
	private data class ActionNewTeamchatToTeamchatConversation(
		val conversationUid: String?,
	) : NavDirections {
		override val actionId: Int = R.id.action_newTeamchat_to_teamchatConversation

		/**
		 * The getter builds a new Bundle on each read, and a null uid is stored as null under
		 * "conversationUid".
		 */
		override val arguments: Bundle get() {
			val result = Bundle()
			result.putString("conversationUid", this.conversationUid)
			return result
		}
	}

	companion object {
		public fun actionNewTeamchatToTeamchatConversation(conversationUid: String?): NavDirections =
				ActionNewTeamchatToTeamchatConversation(conversationUid)
	}
}
