/*
 * Shows the message as a long toast, then goes back through the activity's OnBackPressedDispatcher
 * instead of the NavController, so registered back callbacks can handle it.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import android.widget.Toast
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

internal class OnNavigateBackWithToast(private val message: String) : FragmentUIEvent<ConversationDetailFragment>() {
    override fun doExecute(fragment: ConversationDetailFragment, navController: NavController) {
        Toast.makeText(fragment.context, message, Toast.LENGTH_LONG).show()
        // If the fragment is detached, activity is null and nothing happens.
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
