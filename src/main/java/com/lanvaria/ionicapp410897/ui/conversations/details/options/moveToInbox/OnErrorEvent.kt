package com.lanvaria.ionicapp410897.ui.conversations.details.options.moveToInbox

import androidx.navigation.NavController
import com.google.android.material.snackbar.Snackbar
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

/**
 * Shows a long snackbar with the save-error text on the fragment's view. requireView and
 * requireContext throw if the fragment has no view or context when the event runs.
 */
class OnErrorEvent: FragmentUIEvent<MoveToInboxFragment>() {
    override fun doExecute(fragment: MoveToInboxFragment, navController: NavController) {
        Snackbar.make(
            fragment.requireView(),
            fragment.requireContext().getString(R.string.moveToInbox_screen_save_error),
            Snackbar.LENGTH_LONG
        ).show()
    }
}
