/*
 * Opens the contact profile screen from call details with the default navigation animations. It
 * passes the contact and conversation uids, and either of them may be null.
 */
package com.lanvaria.ionicapp410897.ui.phones.callDetails

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

class NavigateToContactProfileEvent(
    val contactUid: String?,
    val conversationUid: String?,
) : FragmentUIEvent<CallDetailsFragment>() {
    override fun doExecute(fragment: CallDetailsFragment, navController: NavController) {
        // All four transitions are set, so going back also plays the matching pop animations.
        val navOptions = NavOptions.Builder()
            .setEnterAnim(R.anim.nav_default_enter_anim)
            .setExitAnim(R.anim.nav_default_exit_anim)
            .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
            .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
            .build()

        // The bundle keys must match the names the contact profile destination reads. A null uid
        // is still stored under its key.
        navController.safeNavigate(
            R.id.fragmentContactProfile,
            bundleOf("contactUid" to contactUid, "CONVERSATION_UID_CONTACT_OBJECT_KEY" to conversationUid),
            navOptions
        )
    }
}
