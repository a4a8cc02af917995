/*
 * Fragment event that navigates from the contact profile to the contact status screen and passes
 * the status as a bundle argument.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

import androidx.core.os.bundleOf
import androidx.navigation.NavController

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.dto.ContactStatus
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

class NavigateToContactStatus(val contactStatus: ContactStatus?) : FragmentUIEvent<ContactProfileFragment>() {
    override fun doExecute(fragment: ContactProfileFragment, navController: NavController) {

        // A null status is still put under the key, as a null value, so the destination can
        // receive no status.
        val bundle = bundleOf("contactStatus" to contactStatus)

        navController.safeNavigate(
            R.id.action_fragmentContactProfile_to_contactStatus,
            bundle
        )
    }
}
