/*
 * A UI event that opens the enable-notifications screen from the conversations list. It slides the
 * screen up on entry and down when popped, and passes no arguments.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList

import androidx.navigation.NavController
import androidx.navigation.NavOptions

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateToNotificationPermissionEvent : FragmentUIEvent<ConversationsListFragment>() {

    override fun doExecute(fragment: ConversationsListFragment, navController: NavController) {
        val navOptions = NavOptions.Builder()
            .setEnterAnim(R.anim.slide_up)
            .setExitAnim(R.anim.nav_default_exit_anim)
            .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
            .setPopExitAnim(R.anim.slide_down)
            .build()

        // Unlike the other events here, this calls navigate directly rather than safeNavigate,
        // with a null arguments bundle.
        navController.navigate(R.id.fragmentEnableNotifications, null, navOptions)
    }
}
