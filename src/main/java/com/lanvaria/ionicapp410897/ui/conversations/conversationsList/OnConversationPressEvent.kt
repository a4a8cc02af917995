/*
 * Opens one conversation's detail screen from the list, passing its id and uid as bundle
 * arguments, and logs instead of rethrowing any exception raised while navigating.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList

import android.os.Bundle
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.getLocalizedMessageOrEmpty
import com.lanvaria.ionicapp410897.utils.safeNavigate

class OnConversationPressEvent(
    private val conversationId: String?,
    private val conversationUid: String?,
    private val dataDogWrapper: DataDogWrapper
) : FragmentUIEvent<ConversationsListFragment>() {

    override fun doExecute(fragment: ConversationsListFragment, navController: NavController) {
        val args = Bundle()
        // The detail destination must read these exact keys; either value may be null and is
        // stored as null.
        args.putString("arg:conversationId", conversationId)
        args.putString("conversationUid", conversationUid)
        try {
            safeNavigate(navController, R.id.action_conversations_list_to_conversation_detail, args)
        } catch (e: Exception) {
            // Catching every Exception keeps a failed press from crashing the list; the screen
            // does not change and only this log records it.
            dataDogWrapper.logError(
                "Crash error forOnConversationPressEvent() trying to navigate " +
                    "action_conversations_list_to_conversation_detail " +
                    "message: ${e.getLocalizedMessageOrEmpty()}",
                e
            )
        }
    }
}
