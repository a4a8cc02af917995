/*
 * Moves from the new message screen to conversation detail for a conversation given by id and uid,
 * with both values carried in the argument Bundle.
 */
package com.lanvaria.ionicapp410897.ui.conversations.newMessage

import android.os.Bundle
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

/**
 * Both identifiers may be null, and each is stored as given; a null id puts a null string under
 * its key rather than leaving the key out.
 */
class NavigateToConversationEvent(
    val conversationId: String?,
    val conversationUid: String?,
    val fromReviews: Boolean
) : FragmentUIEvent<NewMessageFragment>() {

    override fun doExecute(fragment: NewMessageFragment, navController: NavController) {
        val bundle = Bundle().apply {
            putString("arg:conversationId", conversationId)
            putString("conversationUid", conversationUid)
            // Same flow marker that NavigateToNewConversationEvent sets for this destination.
            putBoolean("arg:newMessageFlow", true)
            // The reviews key is written only when true; otherwise it is left out.
            if (fromReviews) {
                putBoolean("FROM_REVIEWS_REQUEST_REVIEW", true)
            }
        }
        navController.safeNavigate(
            action = R.id.action_new_message_to_conversation_detail,
            args = bundle,
        )
    }
}
