package com.lanvaria.ionicapp410897.ui.contacts

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

/**
 * Navigates from the contacts screen to the list of all contacts.
 */
class OnCreateOnViewAllContactsEvent: FragmentUIEvent<Fragment>() {
    override fun doExecute(fragment: Fragment, navController: NavController) {
        // The fragment is not used. The action starts from the contacts destination, so this event
        // is sent from there.
        navController.safeNavigate(R.id.action_contacts_to_all_contacts)
    }
}
