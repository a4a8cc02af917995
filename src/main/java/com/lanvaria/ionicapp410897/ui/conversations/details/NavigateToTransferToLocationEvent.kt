/*
 * Opens the transfer-to-location screen for a conversation, passing its id and an optional
 * location uid through safeNavigate.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import android.os.Bundle
import androidx.navigation.NavController

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

class NavigateToTransferToLocationEvent(
    private val conversationId: String,
    private val locationUid: String?
) : FragmentUIEvent<ConversationDetailFragment>() {
    override fun doExecute(fragment: ConversationDetailFragment, navController: NavController) {
        navController.safeNavigate(
            R.id.action_conversationDetail_to_transferToLocation,
            Bundle().apply {
                putString("arg:conversationId", conversationId)
                // A null locationUid is still written under its key, so the destination receives
                // an explicit null rather than a missing key.
                putString("arg:locationUid", locationUid)
            }
        )
    }
}
