/*
 * Navigates from the Bluetooth step to freemium setup.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.enableBluetooth

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateToFreemiumSetupEvent : FragmentUIEvent<FtuxPhonesEnableBluetoothFragment>() {
    override fun doExecute(fragment: FtuxPhonesEnableBluetoothFragment, navController: NavController) {
        // Inclusive pop-up-to drops the Bluetooth step from the back stack, so Back skips it;
        // slide_right plays when freemium setup is popped.
        navController.navigate(R.id.fragmentFreemiumSetup, null, NavOptions.Builder()
            .setEnterAnim(R.anim.slide_left)
            .setExitAnim(R.anim.nav_default_exit_anim)
            .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
            .setPopExitAnim(R.anim.slide_right)
            .setPopUpTo(R.id.fragmentFtuxPhonesEnableBluetooth, true, false)
            .build()
        )
    }
}
