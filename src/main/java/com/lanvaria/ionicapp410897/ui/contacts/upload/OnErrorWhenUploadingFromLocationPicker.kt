/*
 * Shows the same long generic network error Snackbar as OnError, but on LocationPickerFragment;
 * requireView means the fragment must still have its view when this runs.
 */
package com.lanvaria.ionicapp410897.ui.contacts.upload

import androidx.navigation.NavController
import com.google.android.material.snackbar.Snackbar
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class OnErrorWhenUploadingFromLocationPicker : FragmentUIEvent<LocationPickerFragment>() {
    override fun doExecute(fragment: LocationPickerFragment, navController: NavController) {
        val message = fragment.resources.getString(R.string.generic_network_error)
        Snackbar.make(fragment.requireView(), message, Snackbar.LENGTH_LONG).show()
    }
}
