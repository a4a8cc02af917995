/*
 * Event that opens the contact details screen from the new-contact screen, passing the contact id
 * through safeNavigate.
 */
package com.lanvaria.ionicapp410897.ui.contacts

import android.os.Bundle
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

class NavigateToContactProfile(
    private val contactUid: String?
): FragmentUIEvent<NewContactFragment>() {
    override fun doExecute(fragment: NewContactFragment, navController: NavController) {
        val args = Bundle().apply {
            // putString accepts null, so a null contactUid is passed through unchanged under the
            // contactUid key.
            putString("contactUid", contactUid)
        }
        safeNavigate(navController, R.id.action_new_contact_to_contact_details, args)
    }
}
