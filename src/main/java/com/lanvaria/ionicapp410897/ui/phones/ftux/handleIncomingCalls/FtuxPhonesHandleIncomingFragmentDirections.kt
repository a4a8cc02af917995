/*
 * Wraps two navigation graph action ids as argument-free NavDirections, built only through the
 * companion object because the private constructor blocks instances.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.handleIncomingCalls

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.lanvaria.ionicapp410897.R

class FtuxPhonesHandleIncomingFragmentDirections private constructor() {
  companion object {
    /**
     * Passes no arguments, whereas NavigateToExtensionEvent sends a boolean with this same action.
     */
    fun actionIncomingCallsQuestionnaireToNewExtension(): NavDirections =
        ActionOnlyNavDirections(R.id.action_incomingCallsQuestionnaire_to_newExtension)

    fun actionHandleIncomingToCallsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_handle_incoming_to_calls_fragment)
  }
}
