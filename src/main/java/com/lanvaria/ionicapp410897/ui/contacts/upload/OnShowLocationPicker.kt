/*
 * UI event that opens the location picker from ContactsUploadFragment by following the navigation
 * action between the two destinations.
 */
package com.lanvaria.ionicapp410897.ui.contacts.upload

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class OnShowLocationPicker : FragmentUIEvent<ContactsUploadFragment>() {
    override fun doExecute(fragment: ContactsUploadFragment, navController: NavController) {
        navController.navigate(R.id.action_contactUploadFragment_to_locationPickerFragment)
    }
}
