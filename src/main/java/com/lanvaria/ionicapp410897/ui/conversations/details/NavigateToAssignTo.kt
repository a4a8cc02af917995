/*
 * UI event that opens the assign-to screen from conversation detail. It passes the conversation
 * id, the current assignee and an optional location uid as navigation arguments.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import android.os.Bundle
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

class NavigateToAssignTo(
    private val conversationId: String,
    private val assignedUserUid: String,
    private val locationUid: String?,
) : FragmentUIEvent<ConversationDetailFragment>() {

    override fun doExecute(
        fragment: ConversationDetailFragment,
        navController: NavController
    ) {
        // The destination must read these literal keys with the same spelling. A null locationUid
        // is still stored under its key, as a null value.
        val args = Bundle().apply {
            putString(
                "arg:conversationIdKey",
                conversationId
            )
            putString(
                "arg:assignedUserUid",
                assignedUserUid
            )
            putString(
                "arg:locationUid",
                locationUid
            )
        }
        // The action is resolved from the current destination, which is expected to be
        // conversation detail.
        navController.safeNavigate(
            R.id.action_conversationDetail_to_assignTo,
            args
        )
    }
}
