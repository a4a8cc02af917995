/*
 * Opens the new-message screen from the conversations list by passing its action id to
 * safeNavigate, with no arguments, and leaves the fragment unused.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

class OnNewMessageEvent : FragmentUIEvent<ConversationsListFragment>() {

    override fun doExecute(fragment: ConversationsListFragment, navController: NavController) {
        safeNavigate(navController, R.id.action_conversations_list_to_new_message)
    }
}
