/*
 * Opens conversation detail for a picked contact by passing the whole ContactEntity instead of
 * conversation ids.
 */
package com.lanvaria.ionicapp410897.ui.conversations.newMessage

import android.os.Bundle
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.entities.ContactEntity
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

class NavigateToNewConversationEvent(
    val contact: ContactEntity,
    val fromReviews: Boolean
) : FragmentUIEvent<NewMessageFragment>() {

    override fun doExecute(fragment: NewMessageFragment, navController: NavController) {
        val bundle = Bundle().apply {
            // putParcelable compiles here only because ContactEntity is Parcelable, so the
            // destination reads back a copy restored from the Bundle.
            putParcelable("arg:contact", contact)
            putBoolean("arg:newMessageFlow", true)
            if (fromReviews) {
                putBoolean("FROM_REVIEWS_REQUEST_REVIEW", true)
            }
        }
        // Uses the same action as NavigateToConversationEvent, but this Bundle holds the contact
        // key and no id keys.
        navController.safeNavigate(
            action = R.id.action_new_message_to_conversation_detail,
            args = bundle,
        )
    }
}
