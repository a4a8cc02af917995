/*
 * Launches the incoming-call screen as a separate activity, with the intent built by the injected
 * PhonesIntentFactory.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import androidx.navigation.NavController

import com.lanvaria.ionicapp410897.common.phones.PhonesIntentFactory
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateToIncomingCall(
    private val phonesIntentFactory: PhonesIntentFactory
) : FragmentUIEvent<ConversationDetailFragment>() {
    override fun doExecute(fragment: ConversationDetailFragment, navController: NavController) {
        // A detached fragment has a null context, so in that case the event does nothing.
        fragment.context?.let { context ->
            fragment.startActivity(phonesIntentFactory.createIncomingCallScreenIntent(context))
        }
    }
}
