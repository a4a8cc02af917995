/*
 * Shows a long Snackbar with the given error message over the update-contact fragment's view.
 */
package com.lanvaria.ionicapp410897.ui.contacts.updateContact

import androidx.navigation.NavController
import com.google.android.material.snackbar.Snackbar
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class ShowErrorSnackBarEvent(private val message: String) : FragmentUIEvent<UpdateContactFragment>() {

    override fun doExecute(fragment: UpdateContactFragment, navController: NavController) {
        // requireView throws IllegalStateException when the fragment's view has not been created
        // or is already destroyed.
        Snackbar.make(fragment.requireView(), message, Snackbar.LENGTH_LONG).show()
    }
}
