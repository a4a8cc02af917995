/*
 * Moves to the microphone step and carries the freemium flag, so the flow can branch there as it
 * does in navigateToNext.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.enableNotifications

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateToEnableMicEvent(private val isFreemiumFlow: Boolean) :
    FragmentUIEvent<FtuxPhonesEnableNotificationsFragment>() {

    override fun doExecute(
        fragment: FtuxPhonesEnableNotificationsFragment,
        navController: NavController
    ) {
        // The bundle key must match whatever key the destination reads. The flag is fixed when the
        // event is created.
        navController.navigate(
            R.id.action_enableNotifications_to_enableMic,
            bundleOf(
                "ARG_KEY_IS_FREEMIUM_FLOW" to isFreemiumFlow
            )
        )
    }

}
