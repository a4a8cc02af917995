/*
 * UI event that leaves LocationPickerFragment for the all-contacts screen by following the
 * navigation action that links the two destinations.
 */
package com.lanvaria.ionicapp410897.ui.contacts.upload

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class OnGoBackToAllContactsScreen : FragmentUIEvent<LocationPickerFragment>() {
    override fun doExecute(fragment: LocationPickerFragment, navController: NavController) {
        navController.navigate(R.id.action_fragmentLocationPicker_to_fragmentGetAllContacts)
    }
}
