/*
 * Shows a short snackbar on the conversation detail fragment saying the contact cannot be called;
 * it carries no data and ignores the navigation controller.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import androidx.navigation.NavController
import com.google.android.material.snackbar.Snackbar
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class CannotCallContactEvent : FragmentUIEvent<ConversationDetailFragment>() {
    override fun doExecute(fragment: ConversationDetailFragment, navController: NavController) {
        Snackbar.make(
            fragment.requireView(),
            R.string.cannot_call_contact,
            Snackbar.LENGTH_SHORT
        ).show()
    }
}
