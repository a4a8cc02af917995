/*
 * Event that, when executed for PhonesFreemiumFtuxFragment, navigates along
 * action_fragmentFreemiumFtux_to_enableMicrophone and supplies an argument bundle.
 */
package com.lanvaria.ionicapp410897.ui.phones.freemium.ftux

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

public class NavigateToEnableAudioEvent : FragmentUIEvent<PhonesFreemiumFtuxFragment>() {
  override fun doExecute(fragment: PhonesFreemiumFtuxFragment, navController: NavController) {
    // The bundle carries one Boolean entry, ARG_KEY_IS_FREEMIUM_FLOW set to true, which the target
    // destination can read from its arguments.
    navController.navigate(R.id.action_fragmentFreemiumFtux_to_enableMicrophone, bundleOf(
        "ARG_KEY_IS_FREEMIUM_FLOW" to true,
        ))
  }
}
