/*
 * Opens the lead details screen for the given lead uid and optional contact name, with vertical
 * slide animations.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

class OnNavigateToLeadDetailsEvent(
    private val uid: String,
    private val contactName: String?,
) : FragmentUIEvent<ConversationDetailFragment>() {
    override fun doExecute(fragment: ConversationDetailFragment, navController: NavController) {
        // The screen slides up on enter and slides down when popped; the other two transitions use
        // the default navigation animations.
        val navOptions = NavOptions.Builder()
            .setEnterAnim(R.anim.slide_up)
            .setExitAnim(R.anim.nav_default_exit_anim)
            .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
            .setPopExitAnim(R.anim.slide_down)
            .build()
        // Keys must match what the lead details destination reads; a null contactName is stored as
        // null under arg:contactName.
        val arguments = bundleOf(
            "leadUid" to uid,
            "arg:contactName" to contactName
        )
        // Targets the destination id directly rather than an action id.
        navController.safeNavigate(R.id.fragmentLeadDetails, arguments, navOptions)
    }
}
