/*
 * Event run against the contact profile screen that puts the contact into a Bundle and navigates
 * to the update-contact destination through safeNavigate.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

import android.os.Bundle
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.entities.GeneralContactEntity
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

class NavigateToUpdateContact(private val contact: GeneralContactEntity) : FragmentUIEvent<ContactProfileFragment>() {
    override fun doExecute(fragment: ContactProfileFragment, navController: NavController) {
        val extras = Bundle().apply {
            // The entity is stored as a Parcelable, so GeneralContactEntity must implement
            // Parcelable.
            putParcelable("CONTACT_OBJECT", contact)
        }

        navController.safeNavigate(R.id.action_contact_profile_to_update_contact, extras)
    }
}
