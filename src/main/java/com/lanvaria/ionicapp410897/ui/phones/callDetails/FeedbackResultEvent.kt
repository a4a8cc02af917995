/*
 * Tells the user whether their feedback was sent by showing a snackbar once the event runs against
 * the call details fragment.
 */
package com.lanvaria.ionicapp410897.ui.phones.callDetails

import androidx.navigation.NavController
import com.google.android.material.snackbar.Snackbar
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class FeedbackResultEvent(private val isSuccessful: Boolean) :
    FragmentUIEvent<CallDetailsFragment>() {
    override fun doExecute(fragment: CallDetailsFragment, navController: NavController) {
        // If the fragment has no view, such as before its view is created or after it is
        // destroyed, nothing is shown.
        fragment.view?.let {
            // A failure message stays on screen longer: it uses LENGTH_LONG, while the thanks
            // message uses LENGTH_SHORT.
            Snackbar.make(
                it,
                fragment.getString(
                    if (isSuccessful) {
                        R.string.thanks_for_feedback
                    } else {
                        R.string.error_sending_feedback
                    }
                ),
                if (isSuccessful) Snackbar.LENGTH_SHORT else Snackbar.LENGTH_LONG
            ).show()
        }
    }
}
