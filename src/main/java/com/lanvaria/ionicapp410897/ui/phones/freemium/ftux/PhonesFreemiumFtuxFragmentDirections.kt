/*
 * Builds the navigation actions that lead from the freemium first-run screen, one per destination:
 * enabling notifications, enabling the microphone, setup, or all set. None carries arguments, and
 * the private constructor leaves the companion functions as the only entry point.
 */
package com.lanvaria.ionicapp410897.ui.phones.freemium.ftux

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvaria.ionicapp410897.R

class PhonesFreemiumFtuxFragmentDirections private constructor() {
  companion object {
    /**
     * Wraps only the action id, so the navigation graph decides the target destination.
     */
    fun actionFragmentFreemiumFtuxToEnableNotifications(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentFreemiumFtux_to_enableNotifications)

    fun actionFragmentFreemiumFtuxToEnableMicrophone(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentFreemiumFtux_to_enableMicrophone)

    fun actionFragmentFreemiumFtuxToSetup(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentFreemiumFtux_to_setup)

    fun actionFragmentFreemiumFtuxToAllSet(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentFreemiumFtux_to_allSet)
  }
}
