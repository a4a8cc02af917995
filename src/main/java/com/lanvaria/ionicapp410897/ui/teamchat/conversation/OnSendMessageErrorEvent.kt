/*
 * UI event that tells the user a message failed to send by showing a long Snackbar on the
 * conversation fragment's view; it ignores the NavController.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation

import androidx.navigation.NavController
import com.google.android.material.snackbar.Snackbar
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class OnSendMessageErrorEvent: FragmentUIEvent<TeamchatConversationFragment>() {
    override fun doExecute(fragment: TeamchatConversationFragment, navController: NavController) {
        // requireView throws if the fragment's view has not been created or is already destroyed.
        Snackbar.make(fragment.requireView(),
            fragment.requireContext().getText(R.string.error_sending_message),
            Snackbar.LENGTH_LONG
        ).show()
    }
}
