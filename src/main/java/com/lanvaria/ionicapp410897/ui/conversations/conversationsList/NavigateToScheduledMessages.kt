/*
 * A UI event that, when run against the conversations list fragment, follows the
 * inbox-to-scheduled-messages action through safeNavigate; the fragment argument is not used.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList

import androidx.navigation.NavController

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

class NavigateToScheduledMessages : FragmentUIEvent<ConversationsListFragment>() {

    override fun doExecute(fragment: ConversationsListFragment, navController: NavController) {
        navController.safeNavigate(R.id.action_inbox_to_scheduled_messages)
    }
}
