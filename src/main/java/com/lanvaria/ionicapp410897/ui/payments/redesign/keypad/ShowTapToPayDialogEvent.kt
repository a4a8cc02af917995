/*
 * Shows the tap-to-pay now-available dialog over the keypad. The lambda handed to the dialog
 * navigates to the learn-more screen using the same action as NavigateToTapToPayLearnMoreEvent.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.keypad

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.payments.redesign.tapToPay.nowAvailable.TapToPayNowAvailableDialog
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class ShowTapToPayDialogEvent : FragmentUIEvent<KeypadFragment>() {
  override fun doExecute(
    fragment: KeypadFragment,
    navController: NavController
  ) {
    // Requires an attached fragment whose activity is an AppCompatActivity; otherwise the cast
    // below throws.
    TapToPayNowAvailableDialog {
      navController.navigate(R.id.action_fragmentPaymentRedesignKeypad_to_fragmentTapToPayLearnMore)
    }.show(
      (fragment.activity as AppCompatActivity).supportFragmentManager,
      "TapToPayNowAvailableDialog"
    )
  }
}
