/*
 * Settings-screen event that sends the user to the phone-or-email login destination with the
 * default navigation animations, clearing the back stack on the way.
 */
package com.lanvaria.ionicapp410897.ui.settings

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

class LogoutEvent : FragmentUIEvent<SettingsFragment>() {
    override fun doExecute(fragment: SettingsFragment, navController: NavController) {
        navController.safeNavigate(
            R.id.fragmentLoginPhoneOrEmail,
            null,
            NavOptions.Builder()
                .setEnterAnim(R.anim.nav_default_enter_anim)
                .setExitAnim(R.anim.nav_default_exit_anim)
                .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
                .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
                .setPopUpTo(navController.graph.id, true, false)
                .build()
        )
    }
}
