/*
 * Hides the soft keyboard on the conversation detail screen through the hosting activity.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import androidx.navigation.NavController

import com.lanvaria.ionicapp410897.ui.MainActivity
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class HideKeyboard : FragmentUIEvent<ConversationDetailFragment>() {
    override fun doExecute(fragment: ConversationDetailFragment, navController: NavController) {
        (fragment.activity as MainActivity).apply {
            // If the fragment has no view, nothing happens.
            fragment.view?.let { view -> this.hideKeyboard(view) }
        }
    }
}
