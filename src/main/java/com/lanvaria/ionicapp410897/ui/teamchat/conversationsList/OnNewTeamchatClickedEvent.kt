/*
 * An event for starting a new team chat. It holds no data and, when executed, navigates from the
 * conversations list to the new-conversation destination without arguments.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversationsList

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

class OnNewTeamchatClickedEvent : FragmentUIEvent<TeamchatConversationsListFragment>() {
    /**
     * The fragment parameter is not used; only the NavController acts.
     */
    override fun doExecute(fragment: TeamchatConversationsListFragment, navController: NavController) {
        navController.safeNavigate(R.id.action_teamchatConversationsList_to_teamchatNewConversation)
    }
}
