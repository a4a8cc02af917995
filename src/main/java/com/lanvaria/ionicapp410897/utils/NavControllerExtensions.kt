package com.lanvaria.ionicapp410897.utils

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.lanvaria.ionicapp410897.R

/**
 * Navigates like [NavController.navigate], but an action or destination that the current
 * destination cannot reach (a late or repeated event) is ignored instead of throwing.
 */
fun NavController.safeNavigate(action: Int, args: Bundle? = null, navOptions: NavOptions? = null) {
    try {
        navigate(action, args, navOptions)
    } catch (e: IllegalArgumentException) {
        // Unknown to the current destination: nothing to do.
    }
}

@JvmName("safeNavigateWith")
fun safeNavigate(navController: NavController, action: Int, args: Bundle? = null, navOptions: NavOptions? = null) =
    navController.safeNavigate(action, args, navOptions)

/** The new screen slides in from the side and slides back out when popped. */
fun NavOptions.Builder.setDefaultSlidingOptions(): NavOptions.Builder =
    setEnterAnim(R.anim.slide_left)
        .setExitAnim(R.anim.nav_default_exit_anim)
        .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
        .setPopExitAnim(R.anim.slide_right)
