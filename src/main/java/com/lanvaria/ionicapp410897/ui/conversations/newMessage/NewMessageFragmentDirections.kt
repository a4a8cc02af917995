/*
 * Builds the navigation requests that leave the new-message screen: one opens a conversation
 * detail and carries a conversation uid, the other opens the new-contact screen with no arguments.
 */
package com.lanvaria.ionicapp410897.ui.conversations.newMessage

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvaria.ionicapp410897.R

class NewMessageFragmentDirections private constructor() {
  private data class ActionNewMessageToConversationDetail(
    val conversationUid: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_new_message_to_conversation_detail

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key is written even when the uid is null, so the destination reads an explicit null
        // value.
        result.putString("conversationUid", this.conversationUid)
        return result
      }
  }

  companion object {
    /**
     * The private constructor leaves these companion functions as the only way to get directions.
     */
    fun actionNewMessageToConversationDetail(conversationUid: String?): NavDirections =
        ActionNewMessageToConversationDetail(conversationUid)

    fun actionNewMessageToNewContact(): NavDirections =
        ActionOnlyNavDirections(R.id.action_new_message_to_new_contact)
  }
}
