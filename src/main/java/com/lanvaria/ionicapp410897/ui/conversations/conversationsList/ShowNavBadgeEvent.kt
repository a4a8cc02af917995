/*
 * Shows or hides the inbox badge on the hosting activity, according to show.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.ui.MainActivity
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class ShowNavBadgeEvent(val show: Boolean) : FragmentUIEvent<ConversationsListFragment>() {

    override fun doExecute(fragment: ConversationsListFragment, navController: NavController) {
        // Assumes the fragment is attached to a MainActivity; the cast throws if activity is null
        // or of another type.
        val activity = fragment.activity as MainActivity
        if (show) {
            activity.showInboxBadge()
        } else {
            activity.removeInboxBadge()
        }
    }
}
