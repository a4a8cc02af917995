/*
 * Offers the four navigation actions out of the enable-mic destination as NavDirections with no
 * arguments, each wrapping one action id from the navigation graph. The private constructor leaves
 * the companion functions as the only way to get them.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.enableMic

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvaria.ionicapp410897.R

class FtuxPhonesEnableMicFragmentDirections private constructor() {
  companion object {
    fun actionEnableMicToIncomingCallQuestionnaire(): NavDirections =
        ActionOnlyNavDirections(R.id.action_enableMic_to_incomingCallQuestionnaire)

    fun actionEnableMicToAllSet(): NavDirections =
        ActionOnlyNavDirections(R.id.action_enableMic_to_allSet)

    fun actionEnableMicToCalls(): NavDirections =
        ActionOnlyNavDirections(R.id.action_enableMic_to_calls)

    fun actionEnableMicToFreemiumSetup(): NavDirections =
        ActionOnlyNavDirections(R.id.action_enableMic_to_freemium_setup)
  }
}
