/*
 * Packs the arguments for the new contact destination into a Bundle and navigates there through
 * safeNavigate when the event runs against a NewMessageFragment.
 */
package com.lanvaria.ionicapp410897.ui.conversations.newMessage

import android.os.Bundle
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

/**
 * Opens the new contact screen from the new message flow, passing [text] along as the bill-to value.
 */
class CreateOnClickEventNewContact(val text: String, val isFromReviews: Boolean) : FragmentUIEvent<NewMessageFragment>() {
    override fun doExecute(fragment: NewMessageFragment, navController: NavController) {
        val bundle = Bundle().apply {
            // The conversation flag is set on every run, so the new contact screen always sees
            // this navigation as coming from a conversation.
            putBoolean("ARG_FROM_CONVERSATION_FLAG", true)
            putString("BILL_TO_FLAG", text)
            // The reviews key is added only when the flag is true, so in the ordinary case the key
            // is missing rather than false.
            if (isFromReviews) {
                putBoolean("FROM_REVIEWS_REQUEST_REVIEW", true)
            }
        }
        navController.safeNavigate(
            action = R.id.action_new_message_to_new_contact,
            args = bundle,
        )
    }
}
