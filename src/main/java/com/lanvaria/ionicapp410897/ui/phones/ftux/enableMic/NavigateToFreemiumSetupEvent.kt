/*
 * Runs the action to freemium setup, which the view model picks when Bluetooth is permitted, no
 * softphone device exists and the flow is freemium.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.enableMic

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateToFreemiumSetupEvent : FragmentUIEvent<FtuxPhonesEnableMicFragment>() {
    override fun doExecute(fragment: FtuxPhonesEnableMicFragment, navController: NavController) {
        navController.navigate(
            R.id.action_enableMic_to_freemium_setup,
        )
    }
}
