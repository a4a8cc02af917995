/*
 * Navigation event that takes the team chat conversation screen to its details destination through
 * a navigation action, passing no arguments.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class OnNavigateToDetails: FragmentUIEvent<TeamchatConversationFragment>() {
    override fun doExecute(fragment: TeamchatConversationFragment, navController: NavController) {
        navController.navigate(R.id.action_teamchatConversation_to_details)
    }
}
