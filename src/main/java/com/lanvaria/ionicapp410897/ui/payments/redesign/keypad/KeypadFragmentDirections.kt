/*
 * Wraps the keypad's three outgoing navigation actions as NavDirections. ActionOnlyNavDirections
 * carries only an action id, so none of these pass arguments.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.keypad

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.lanvaria.ionicapp410897.R

/**
 * The private constructor blocks instances, so callers use only the companion functions.
 */
internal class KeypadFragmentDirections private constructor() {
  companion object {
    fun actionFragmentPaymentRedesignKeypadToFragmentPaymentRedesignInvoice(): NavDirections =
      ActionOnlyNavDirections(R.id.action_fragmentPaymentRedesignKeypad_to_fragmentPaymentRedesignInvoice)


    /**
     * Unlike NavigateToItemEvent, this sends no item id or continueAfterSave flag.
     */
    fun actionFragmentPaymentRedesignKeypadToFragmentPaymentRedesignItem(): NavDirections =
      ActionOnlyNavDirections(R.id.action_fragmentPaymentRedesignKeypad_to_fragmentPaymentRedesignItem)

    fun actionFragmentPaymentRedesignKeypadToFragmentTapToPayLearnMore(): NavDirections =
      ActionOnlyNavDirections(R.id.action_fragmentPaymentRedesignKeypad_to_fragmentTapToPayLearnMore)
  }
}
