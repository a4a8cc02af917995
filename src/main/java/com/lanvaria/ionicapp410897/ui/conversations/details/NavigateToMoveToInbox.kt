/*
 * Navigates from conversation detail to the move-to-inbox screen, carrying the conversation's id
 * and uid, its location uid and an optional inbox uid in a Bundle.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import android.os.Bundle
import androidx.navigation.NavController

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

class NavigateToMoveToInbox(
    private val conversationId: String,
    private val conversationUid: String,
    private val locationUid: String,
    private val inboxUid: String?
) : FragmentUIEvent<ConversationDetailFragment>() {
    override fun doExecute(fragment: ConversationDetailFragment, navController: NavController) {
        val args = Bundle()
        args.putString("arg:conversationId", conversationId)
        args.putString("arg:conversationUid", conversationUid)
        args.putString("arg:locationUid", locationUid)
        // inboxUid may be null; putString still stores the key with a null value, so the
        // destination finds the key present but empty.
        args.putString("arg:inboxUid", inboxUid)
        navController.safeNavigate(
            R.id.action_conversationDetail_to_moveToInbox,
            args
        )
    }
}
