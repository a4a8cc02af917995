/*
 * Runs the enable-mic screen's action to the all-set screen, which the view model picks when
 * Bluetooth is permitted and a softphone device exists.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.enableMic

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateToAllSetEvent : FragmentUIEvent<FtuxPhonesEnableMicFragment>() {
    override fun doExecute(fragment: FtuxPhonesEnableMicFragment, navController: NavController) {
        navController.navigate(R.id.action_enableMic_to_allSet)
    }
}
