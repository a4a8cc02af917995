/*
 * Event that opens the incoming-call screen from the notes fragment by starting an activity with
 * an intent from the injected phone intent factory.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.notes

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.common.phones.PhonesIntentFactory
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateToIncomingCall(private val phonesIntentFactory: PhonesIntentFactory) : FragmentUIEvent<NotesFragment>() {
    override fun doExecute(fragment: NotesFragment, navController: NavController) {
        // Without a context, for example a detached fragment, the event does nothing, so no intent
        // is built.
        fragment.context?.also {
            fragment.startActivity(phonesIntentFactory.createIncomingCallScreenIntent(it))
        }
    }
}
