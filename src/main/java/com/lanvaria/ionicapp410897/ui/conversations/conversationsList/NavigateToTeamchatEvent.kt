/*
 * Navigates from the conversations list to team chat through the inbox-to-team-chat action,
 * passing no arguments and leaving the fragment unused.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

class NavigateToTeamchatEvent : FragmentUIEvent<ConversationsListFragment>() {

    override fun doExecute(fragment: ConversationsListFragment, navController: NavController) {
        safeNavigate(navController, R.id.action_inbox_to_team_chat)
    }
}
