/*
 * Navigation event that opens the review destination from the team chat conversation screen and
 * passes the review uid in a Bundle.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation

import android.os.Bundle
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class OnNavigateToReviewEvent(private val reviewUid: String): FragmentUIEvent<TeamchatConversationFragment>() {
    override fun doExecute(fragment: TeamchatConversationFragment, navController: NavController) {
        val bundle = Bundle()
        // The receiving destination must read the uid under this same key.
        bundle.putString("reviewUid", reviewUid)
        navController.navigate(R.id.action_teamchatConversation_to_review, bundle)
    }
}
