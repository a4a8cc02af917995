/*
 * Event executed by the carousel fragment to open the enable Bluetooth screen. The view model
 * chooses it when Bluetooth permissions remain to be asked but notification and microphone
 * permissions do not.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.carousel

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

/**
 * [FragmentUIEvent] for navigating from the [FtuxPhonesCarouselFragment] to the enable Bluetooth screen.
 */
class NavigateToEnableBluetoothEvent internal constructor() :
    FragmentUIEvent<FtuxPhonesCarouselFragment>() {
    override fun doExecute(
        fragment: FtuxPhonesCarouselFragment,
        navController: NavController
    ) {
        // Navigates to the destination id directly, with no arguments, so the animations are given
        // here: slide_left on enter, slide_right on pop exit, and defaults for the other two.
        navController.navigate(
            R.id.fragmentFtuxPhonesEnableBluetooth,
            null,
            NavOptions.Builder()
                .setEnterAnim(R.anim.slide_left)
                .setExitAnim(R.anim.nav_default_exit_anim)
                .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
                .setPopExitAnim(R.anim.slide_right)
                .build()
        )
    }
}
