/*
 * UI event that moves from conversation detail to the contact support screen without any
 * arguments.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

class NavigateToContactSupportEvent : FragmentUIEvent<ConversationDetailFragment>() {
    override fun doExecute(
        fragment: ConversationDetailFragment,
        navController: NavController
    ) {
        // The action is defined from conversation details, so it resolves only while that
        // destination is current.
        navController.safeNavigate(
            R.id.action_conversation_details_to_contact_support
        )
    }
}
