/*
 * Opens the scheduled messages screen from conversation detail through its navigation action; it
 * passes no arguments and does not use the fragment.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

internal class OnNavigateToScheduledMessages : FragmentUIEvent<ConversationDetailFragment>() {
    override fun doExecute(fragment: ConversationDetailFragment, navController: NavController) {
        navController.safeNavigate(R.id.action_conversationDetail_to_scheduled_messages)
    }
}
