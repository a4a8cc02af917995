/*
 * Opens the fullscreen media viewer from conversation detail for one selected message, passing the
 * contact name, the conversation uid and the current pagination flag in a Bundle.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import android.os.Bundle
import androidx.navigation.NavController

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

class NavigateToFullscreenMediaEvent(
    private val uid: String,
    private val contactName: String,
    private val conversationUid: String,
    private val endOfPaginationReached: Boolean
) : FragmentUIEvent<ConversationDetailFragment>() {
    override fun doExecute(fragment: ConversationDetailFragment, navController: NavController) {
        val args = Bundle().apply {
            putString("arg:selectedMessageUid", uid)
            putString("arg:contactName", contactName)
            putString("arg:conversationUid", conversationUid)
            // These key strings must match the ones the destination reads, because a mismatched
            // key returns the Bundle default rather than raising an error.
            putBoolean("arg:endOfPaginationReached", endOfPaginationReached)
        }
        navController.safeNavigate(R.id.action_conversationDetail_to_fullscreenMedia, args)
    }
}
