/*
 * Opens the active-call screen with an intent built by the injected PhonesIntentFactory and
 * started from the fragment.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.common.phones.PhonesIntentFactory
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

internal class OnNavigateToActiveCallEvent(
    private val phonesIntentFactory: PhonesIntentFactory
) : FragmentUIEvent<ConversationDetailFragment>() {
    override fun doExecute(fragment: ConversationDetailFragment, navController: NavController) {
        // A detached fragment has no context, so then no intent is built and nothing starts.
        fragment.context?.let { context ->
            val intent = phonesIntentFactory.createActiveCallScreenIntent(context)
            fragment.startActivity(intent)
        }
    }
}
