/*
 * Event that opens the active-call screen from the notes fragment by starting an activity with an
 * intent built by the injected phone intent factory.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.notes

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.common.phones.PhonesIntentFactory
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateToActiveCall(private val phonesIntentFactory: PhonesIntentFactory) : FragmentUIEvent<NotesFragment>() {
    override fun doExecute(fragment: NotesFragment, navController: NavController) {
        // When the fragment has no context, for example because it is detached, nothing is
        // started; the nav controller is not used.
        fragment.context?.also {
            fragment.startActivity(phonesIntentFactory.createActiveCallScreenIntent(it))
        }
    }
}
