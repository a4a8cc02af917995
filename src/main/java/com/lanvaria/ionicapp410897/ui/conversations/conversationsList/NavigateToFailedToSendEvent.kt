/*
 * A UI event that opens the failed-to-send list screen from the conversations list. The new screen
 * slides up on entry and slides down when popped, while the screen behind it uses the default
 * navigation animations.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList

import androidx.navigation.NavController
import androidx.navigation.NavOptions

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

class NavigateToFailedToSendEvent : FragmentUIEvent<ConversationsListFragment>() {

    override fun doExecute(fragment: ConversationsListFragment, navController: NavController) {
        val navOptions = NavOptions.Builder()
            .setEnterAnim(R.anim.slide_up)
            .setExitAnim(R.anim.nav_default_exit_anim)
            .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
            .setPopExitAnim(R.anim.slide_down)
            .build()

        // This navigates straight to a destination id rather than an action, so the transitions
        // come only from the options built above.
        navController.safeNavigate(R.id.fragmentFailedToSendList, navOptions = navOptions)
    }
}
