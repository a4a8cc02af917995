/*
 * Wraps a message in a fragment UI event that shows it as a long Snackbar.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import androidx.navigation.NavController
import com.google.android.material.snackbar.Snackbar
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class ShowErrorToastEvent(private val message: String) :
    FragmentUIEvent<ConversationDetailFragment>() {

    override fun doExecute(fragment: ConversationDetailFragment, navController: NavController) {
        // requireView throws if the fragment has no view, so this event must run while the view
        // exists.
        Snackbar.make(fragment.requireView(), message, Snackbar.LENGTH_LONG).show()
    }

}
