/*
 * Opens the URL in a custom Chrome tab through openCustomChromeTab; if the fragment is detached
 * and has no context, it does nothing.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.ui.util.openCustomChromeTab
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class OpenUrlEvent(private val url: String) : FragmentUIEvent<ConversationDetailFragment>() {
    override fun doExecute(fragment: ConversationDetailFragment, navController: NavController) {
        fragment.context?.let {
            openCustomChromeTab(it, url)
        }
    }
}
