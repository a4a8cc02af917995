/*
 * Shows the given message text in a long Snackbar on the active call fragment's view.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

import androidx.navigation.NavController
import com.google.android.material.snackbar.Snackbar
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class ShowSnackMessageEvent(val message: String)  : FragmentUIEvent<ActiveCallFragment>() {
    override fun doExecute(fragment: ActiveCallFragment, navController: NavController) {
        // requireView throws when the fragment has no view.
        Snackbar.make(fragment.requireView(), message, Snackbar.LENGTH_LONG)
            .show()
    }

}
