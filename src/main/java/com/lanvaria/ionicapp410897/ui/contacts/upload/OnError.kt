/*
 * UI event for ContactsUploadFragment that shows the generic network error text in a long Snackbar
 * attached to the fragment's view, leaving navigation untouched.
 */
package com.lanvaria.ionicapp410897.ui.contacts.upload

import androidx.navigation.NavController
import com.google.android.material.snackbar.Snackbar
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class OnError : FragmentUIEvent<ContactsUploadFragment>() {
    override fun doExecute(fragment: ContactsUploadFragment, navController: NavController) {
        val message = fragment.resources.getString(R.string.generic_network_error)
        Snackbar.make(fragment.requireView(), message, Snackbar.LENGTH_LONG).show()
    }
}
