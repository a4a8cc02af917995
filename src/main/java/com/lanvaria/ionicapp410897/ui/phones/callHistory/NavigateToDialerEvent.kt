/*
 * Opens the dialer with the shared sliding animations. The calls screen can be removed from the
 * back stack first, depending on whether call history is accessible.
 */
package com.lanvaria.ionicapp410897.ui.phones.callHistory

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate
import com.lanvaria.ionicapp410897.utils.setDefaultSlidingOptions

class NavigateToDialerEvent(
    val canAccessCallHistory: Boolean,
) : FragmentUIEvent<CallsFragment>() {

    override fun doExecute(fragment: CallsFragment, navController: NavController) {
        val options = NavOptions.Builder()
            .apply {
                // When call history is not accessible, the pop is inclusive, so the calls screen
                // itself leaves the back stack. Pressing back from the dialer then does not return
                // to it.
                if (!canAccessCallHistory) {
                    setPopUpTo(R.id.fragmentCalls, true)
                }
            }
            .setDefaultSlidingOptions()
            .build()

        navController.safeNavigate(
            action = R.id.fragmentDialer,
            args = null,
            navOptions = options,
        )
    }
}
