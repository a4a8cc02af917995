/*
 * A UI event that opens the locations list from the inbox, but only when the controller's current
 * destination is the conversations list screen.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList

import androidx.navigation.NavController

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

class NavigateToLocationsListEvent : FragmentUIEvent<ConversationsListFragment>() {

    override fun doExecute(fragment: ConversationsListFragment, navController: NavController) {
        //Verify we are in conversations list screen and navigate from there
        val currentDestinationId = navController.currentDestination?.id
        // A null current destination also fails this check, so the event returns without
        // navigating when no destination is shown.
        if (currentDestinationId != R.id.fragmentConversationsList) {
            return
        }

        navController.safeNavigate(R.id.action_inbox_to_locations_list)
    }
}
