/*
 * UI event that shows a long Snackbar on the profile screen's view.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

import androidx.navigation.NavController
import com.google.android.material.snackbar.Snackbar
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class OnError(val message: String?) : FragmentUIEvent<ContactProfileFragment>() {
    override fun doExecute(fragment: ContactProfileFragment, navController: NavController) {
        // A null message falls back to the generic network error string, and requireView throws if
        // the fragment has no view.
        Snackbar.make(fragment.requireView(), message ?: fragment.resources.getString(R.string.generic_network_error), Snackbar.LENGTH_LONG).show()
    }
}
