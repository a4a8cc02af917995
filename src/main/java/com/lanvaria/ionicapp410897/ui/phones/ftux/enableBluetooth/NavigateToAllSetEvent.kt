/*
 * Navigates from the Bluetooth step to the all-set screen with slide animations.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.enableBluetooth

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateToAllSetEvent : FragmentUIEvent<FtuxPhonesEnableBluetoothFragment>() {
    override fun doExecute(fragment: FtuxPhonesEnableBluetoothFragment, navController: NavController) {
        // Popping inclusively removes the Bluetooth step from the back stack, so Back from all set
        // does not return to it; its state is not saved.
        navController.navigate(R.id.fragmentAllSet, null, NavOptions.Builder()
            .setEnterAnim(R.anim.slide_left)
            .setExitAnim(R.anim.nav_default_exit_anim)
            .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
            .setPopExitAnim(R.anim.slide_right)
            .setPopUpTo(R.id.fragmentFtuxPhonesEnableBluetooth, true, false)
            .build()
        )
    }
}
