/*
 * Fragment event that opens an existing conversation from the contact profile and passes its id
 * under the conversation id argument key.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

import android.os.Bundle

import androidx.navigation.NavController

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

class NavigateToConversation(val conversationId: String) : FragmentUIEvent<ContactProfileFragment>() {

    override fun doExecute(fragment: ContactProfileFragment, navController: NavController) {

        // The argument key is a plain string, so it must match exactly the key the conversation
        // destination reads.
        val bundle = Bundle().apply {
            putString("arg:conversationId", conversationId)
        }

        navController.safeNavigate(
            R.id.action_contact_profile_to_conversation,
            bundle
        )
    }
}
