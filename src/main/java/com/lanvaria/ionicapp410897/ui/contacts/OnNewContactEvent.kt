/*
 * Fragment event that opens the new-contact screen, picking the navigation action that starts from
 * the fragment where it runs.
 */
package com.lanvaria.ionicapp410897.ui.contacts

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

class OnNewContactEvent : FragmentUIEvent<Fragment>() {
    override fun doExecute(fragment: Fragment, navController: NavController) {
        // AllContactsFragment needs its own action, and every other fragment falls back to the one
        // that starts from the contacts screen.
        if (fragment is AllContactsFragment)
            navController.safeNavigate(R.id.action_all_contacts_to_new_contact)
        else
            navController.safeNavigate(R.id.action_contacts_to_new_contact)
    }
}
