/*
 * An event for opening one team-chat conversation. When executed, it puts the conversation uid
 * into a Bundle and navigates from the conversations list to the conversation destination through
 * safeNavigate.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversationsList

import android.os.Bundle
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

class OnConversationClickedEvent(
    private val conversationUid: String
) : FragmentUIEvent<TeamchatConversationsListFragment>() {
    /**
     * The fragment parameter is unused here; the NavController alone does the navigation.
     */
    override fun doExecute(fragment: TeamchatConversationsListFragment, navController: NavController) {
        val bundle = Bundle().apply {
            // The destination receives the uid under the key "conversationUid".
            putString("conversationUid", conversationUid)
        }

        navController.safeNavigate(
            R.id.action_teamchatConversationsList_to_teamchatConversation,
            bundle
        )
    }
}
