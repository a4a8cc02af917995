/*
 * Navigates from the Bluetooth step to the incoming-call questionnaire.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.enableBluetooth

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateToHandleIncomingCallQuestionnaireEvent : FragmentUIEvent<FtuxPhonesEnableBluetoothFragment>() {
    override fun doExecute(fragment: FtuxPhonesEnableBluetoothFragment, navController: NavController) {
        // Because the pop is inclusive, the Bluetooth screen leaves the back stack, so Back from
        // the questionnaire passes over it; the NavController argument is used and the fragment is
        // not.
        navController.navigate(R.id.fragmentFtuxPhonesHandleIncoming, null, NavOptions.Builder()
            .setEnterAnim(R.anim.slide_left)
            .setExitAnim(R.anim.nav_default_exit_anim)
            .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
            .setPopExitAnim(R.anim.slide_right)
            .setPopUpTo(R.id.fragmentFtuxPhonesEnableBluetooth, true, false)
            .build()
        )
    }
}
