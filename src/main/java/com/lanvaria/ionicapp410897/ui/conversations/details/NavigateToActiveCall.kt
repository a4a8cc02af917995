/*
 * UI event that starts the active-call screen activity from the conversation detail fragment. It
 * builds the intent with the injected factory and the fragment's context.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import android.content.Context
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.common.phones.PhonesIntentFactory
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateToActiveCall(
    private val phonesIntentFactory: PhonesIntentFactory
) : FragmentUIEvent<ConversationDetailFragment>() {

    override fun doExecute(
        fragment: ConversationDetailFragment,
        navController: NavController
    ) {
        // A detached fragment has a null context, so the event then does nothing because no intent
        // can be built.
        fragment.context?.let { context: Context ->
            val activeCallScreenIntent = phonesIntentFactory.createActiveCallScreenIntent(context)
            fragment.startActivity(activeCallScreenIntent)
        }
    }

}
