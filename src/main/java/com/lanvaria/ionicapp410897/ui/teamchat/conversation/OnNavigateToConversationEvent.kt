/*
 * Navigation event that moves from the team chat conversation screen to the conversation
 * destination, carrying the captured conversation id in a Bundle.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation

import android.os.Bundle
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class OnNavigateToConversationEvent(private val conversationId: String): FragmentUIEvent<TeamchatConversationFragment>() {
    override fun doExecute(fragment: TeamchatConversationFragment, navController: NavController) {
        val bundle = Bundle()
        // The destination must read the id back under this exact key.
        bundle.putString("arg:conversationId", conversationId)

        navController.navigate(R.id.action_teamchatConversation_to_conversation, bundle)
    }
}
