/*
 * Fragment event that leaves the contact profile: after a contact update it goes to the
 * all-contacts screen, otherwise it just pops the back stack.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

import androidx.navigation.NavController

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

class NavigateBackEvent(private val fromUpdateContact: Boolean) : FragmentUIEvent<ContactProfileFragment>() {

    override fun doExecute(fragment: ContactProfileFragment, navController: NavController) {

        if (fromUpdateContact) {
            navController.safeNavigate(R.id.action_contact_profile_to_all_contacts)
        } else {
            navController.popBackStack()
        }
    }
}
