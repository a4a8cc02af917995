/*
 * Navigates from the conversations list to the settings screen through the inbox-to-settings
 * action, passing no arguments and leaving the fragment unused.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

class NavigateToSettingsEvent : FragmentUIEvent<ConversationsListFragment>() {

    override fun doExecute(fragment: ConversationsListFragment, navController: NavController) {
        safeNavigate(navController, R.id.action_inbox_to_settings)
    }
}
