/*
 * Opens the call details screen for one call and passes its call info as a navigation argument.
 * The details screen slides up when it opens and slides down when the user navigates back from it.
 */
package com.lanvaria.ionicapp410897.ui.phones.callHistory

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.phones.callDetails.CallInfo
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

class NavigateToCallDetailsEvent(
    val callInfo: CallInfo
) : FragmentUIEvent<CallsFragment>() {

    override fun doExecute(fragment: CallsFragment, navController: NavController) {
        // Only the enter and pop-exit transitions use the slide animations. The exit and pop-enter
        // transitions keep the default navigation animations.
        val options = NavOptions.Builder()
            .setEnterAnim(R.anim.slide_up)
            .setExitAnim(R.anim.nav_default_exit_anim)
            .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
            .setPopExitAnim(R.anim.slide_down)
            .build()


        // The call info goes into the bundle under the key "callInfo", and the destination id is
        // passed as the action.
        navController.safeNavigate(
            action = R.id.fragmentCallDetails,
            args = bundleOf("callInfo" to callInfo),
            navOptions = options,
        )
    }
}
