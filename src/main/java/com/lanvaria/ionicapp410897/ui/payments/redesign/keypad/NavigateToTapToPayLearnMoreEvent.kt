/*
 * Navigates from the keypad to the tap-to-pay learn-more screen by the same action id that
 * ShowTapToPayDialogEvent's dialog lambda uses.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.keypad

import androidx.navigation.NavController

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateToTapToPayLearnMoreEvent : FragmentUIEvent<KeypadFragment>() {
  override fun doExecute(fragment: KeypadFragment, navController: NavController) {
    navController.navigate(R.id.action_fragmentPaymentRedesignKeypad_to_fragmentTapToPayLearnMore)
  }
}
