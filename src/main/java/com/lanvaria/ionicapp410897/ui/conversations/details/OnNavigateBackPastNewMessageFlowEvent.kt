/*
 * Takes the user from conversation detail to the conversations list by firing the
 * action_conversationDetail_to_conversationsList_past_newMessageScreens action through
 * safeNavigate; the fragment itself is not used.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

internal class OnNavigateBackPastNewMessageFlowEvent : FragmentUIEvent<ConversationDetailFragment>() {
    override fun doExecute(fragment: ConversationDetailFragment, navController: NavController) {
        navController.safeNavigate(R.id.action_conversationDetail_to_conversationsList_past_newMessageScreens)
    }

}
