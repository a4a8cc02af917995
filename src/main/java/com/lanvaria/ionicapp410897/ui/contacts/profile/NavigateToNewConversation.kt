/*
 * Fragment event that starts a new message to a contact: it navigates to the conversation detail
 * screen and passes the contact plus a flag set to true for the new-message flow.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavController

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.entities.ContactEntity
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

class NavigateToNewConversation(val contact: ContactEntity) : FragmentUIEvent<ContactProfileFragment>() {

    override fun doExecute(fragment: ContactProfileFragment, navController: NavController) {
        val bundle = Bundle().apply {
            // The cast throws ClassCastException unless the runtime ContactEntity also implements
            // Parcelable.
            putParcelable("arg:contact", contact as Parcelable)
            putBoolean("arg:newMessageFlow", true)
        }

        navController.safeNavigate(
            R.id.action_contact_profile_to_conversation_detail,
            bundle
        )
    }

}
