/*
 * UI event that reports a failed mark-as-unread on the conversation fragment by showing a long
 * Snackbar with an error string; it does not use the NavController.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation

import androidx.navigation.NavController
import com.google.android.material.snackbar.Snackbar
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class OnMarkChatAsUnreadErrorEvent: FragmentUIEvent<TeamchatConversationFragment>() {
    override fun doExecute(
        fragment: TeamchatConversationFragment,
        navController: NavController
    ) {
        // requireView and requireContext throw if the fragment has no view or is detached, so this
        // must run while the view exists.
        Snackbar.make(
            fragment.requireView(),
            fragment.requireContext().getText(R.string.error_marking_chat_unread),
            Snackbar.LENGTH_LONG
        ).show()
    }
}
