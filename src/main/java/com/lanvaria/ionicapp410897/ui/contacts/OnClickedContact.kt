/*
 * Fragment event that opens a contact's profile, passing the contact uid in a bundle and choosing
 * the navigation action by the fragment it runs on.
 */
package com.lanvaria.ionicapp410897.ui.contacts

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.entities.GeneralContactEntity
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

/**
 * Opens the profile of [contact], using the navigation action that matches the sending fragment.
 */
class OnClickedContact(private val contact: GeneralContactEntity): FragmentUIEvent<Fragment>() {

    override fun doExecute(fragment: Fragment, navController: NavController) {
        // The destination must read the uid under this same "contactUid" key.
        val bundle = Bundle().apply { putString("contactUid", contact.uid) }
        // Each action id starts from a specific source screen, so the fragment's type decides
        // which one can be used here.
        if (fragment is AllContactsFragment)
            navController.safeNavigate(R.id.action_all_contacts_to_contact_profile, bundle)
        else
            navController.safeNavigate(R.id.action_contacts_to_contact_profile, bundle)
    }

}
