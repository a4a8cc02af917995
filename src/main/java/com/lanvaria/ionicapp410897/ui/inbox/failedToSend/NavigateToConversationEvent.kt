/*
 * Opens the conversation detail screen from the failed-to-send list, passing the clicked
 * conversation's uid as a navigation argument.
 */
package com.lanvaria.ionicapp410897.ui.inbox.failedToSend

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

class NavigateToConversationEvent(
    private val conversationUid: String
) : FragmentUIEvent<FailedToSendFragment>() {

    override fun doExecute(fragment: FailedToSendFragment, navController: NavController) {
        // The uid travels under the literal key conversationUid, so the destination must read that
        // exact key.
        navController.safeNavigate(
            R.id.fragmentConversationDetail,
            bundleOf("conversationUid" to conversationUid)
        )
    }
}
