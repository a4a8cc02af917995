/*
 * Navigates from the enable-mic screen to the Bluetooth-permission screen, which the view model
 * picks whenever Bluetooth permission is missing.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.enableMic

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateToEnableBluetoothEvent : FragmentUIEvent<FtuxPhonesEnableMicFragment>() {
    override fun doExecute(fragment: FtuxPhonesEnableMicFragment, navController: NavController) {
        navController.navigate(
            R.id.fragmentFtuxPhonesEnableBluetooth,
            null,
            NavOptions
                .Builder()
                .setEnterAnim(R.anim.slide_left)
                .setExitAnim(R.anim.nav_default_exit_anim)
                .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
                .setPopExitAnim(R.anim.slide_right)
                .setPopUpTo(R.id.fragmentNewVoiceEnableMic, true)
                .build()
        )
    }
}
