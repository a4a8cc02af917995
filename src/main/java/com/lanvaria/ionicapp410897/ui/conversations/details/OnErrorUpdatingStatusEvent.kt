/*
 * Shows a long toast with the error_updating_closed_status text and leaves navigation untouched.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import android.widget.Toast
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

internal class OnErrorUpdatingStatusEvent : FragmentUIEvent<ConversationDetailFragment>() {
    override fun doExecute(fragment: ConversationDetailFragment, navController: NavController) {
        // requireContext throws if the fragment is detached, so this must run while the fragment
        // is attached.
        Toast.makeText(
            fragment.requireContext(),
            fragment.resources.getText(R.string.error_updating_closed_status),
            Toast.LENGTH_LONG,
        ).show()
    }
}
