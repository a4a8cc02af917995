/*
 * Event that, when executed for PhonesFreemiumFtuxFragment, navigates along
 * action_fragmentFreemiumFtux_to_enableNotifications and supplies an argument bundle.
 */
package com.lanvaria.ionicapp410897.ui.phones.freemium.ftux

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

public class NavigateToEnableNotificationsEvent : FragmentUIEvent<PhonesFreemiumFtuxFragment>() {
  override fun doExecute(fragment: PhonesFreemiumFtuxFragment, navController: NavController) {
    // The bundle carries one Boolean entry, ARG_KEY_IS_FREEMIUM_FLOW set to true, which the target
    // destination can read from its arguments.
    navController.navigate(R.id.action_fragmentFreemiumFtux_to_enableNotifications, bundleOf(
        "ARG_KEY_IS_FREEMIUM_FLOW" to true,
        ))
  }
}
