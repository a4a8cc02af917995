/*
 * Navigates from conversation detail to the contact profile and passes the conversation uid and
 * contact uid as Bundle arguments.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import android.os.Bundle
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

internal class OnNavigateToContactProfile(
    private val conversationUid: String?,
    private val contactUid: String?
) : FragmentUIEvent<ConversationDetailFragment>() {
    override fun doExecute(fragment: ConversationDetailFragment, navController: NavController) {
        val bundle = Bundle().apply {
            // These keys must match what the contact profile destination reads. A null uid is
            // stored as a null value under its key, not left out.
            putString("CONVERSATION_UID_CONTACT_OBJECT_KEY", conversationUid)
            putString("contactUid", contactUid)
        }
        navController.safeNavigate(R.id.action_conversationDetail_to_contact_profile, bundle)
    }
}
