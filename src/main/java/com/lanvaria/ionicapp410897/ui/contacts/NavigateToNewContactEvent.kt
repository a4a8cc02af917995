/*
 * Event that opens the conversation screen for a chosen contact. It passes the contact as a
 * Parcelable and marks the entry as a new-message flow.
 */
package com.lanvaria.ionicapp410897.ui.contacts

import android.os.Bundle
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.entities.ContactEntity
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

class NavigateToNewContactEvent(val contact: ContactEntity, val shouldPopulateReview: Boolean): FragmentUIEvent<NewContactFragment>() {
    override fun doExecute(fragment: NewContactFragment, navController: NavController) {
        val args = Bundle().apply {
            putParcelable("arg:contact", contact)
            putBoolean("arg:newMessageFlow", true)
            // The review key is added only when requested. When the flag is false the key is
            // absent rather than set to false, so readers fall back to their own default.
            if (shouldPopulateReview) {
                putBoolean("FROM_REVIEWS_REQUEST_REVIEW", true)
            }
        }
        safeNavigate(navController, R.id.action_new_contact_to_conversation_detail, args)
    }
}
