/*
 * Navigates from the keypad to the item screen, handing over the item id and the
 * continue-after-save flag as a bundle.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.keypad

import androidx.core.os.bundleOf
import androidx.navigation.NavController

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateToItemEvent(
  private val itemId: String,
  private val continueAfterSave: Boolean
) : FragmentUIEvent<KeypadFragment>() {
  override fun doExecute(fragment: KeypadFragment, navController: NavController) {
    // The keys are literal strings rather than shared constants, so nothing checks a rename here
    // against the receiving screen.
    navController.navigate(
      R.id.action_fragmentPaymentRedesignKeypad_to_fragmentPaymentRedesignItem,
      bundleOf(
        "KEY_PAYMENT_ITEM_ID" to itemId,
        "arg:continueAfterSave" to continueAfterSave
      )
    )
  }
}
