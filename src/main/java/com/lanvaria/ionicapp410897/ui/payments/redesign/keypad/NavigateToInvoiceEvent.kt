/*
 * Navigates from the keypad to the invoice screen by action id with no arguments; the fragment
 * parameter is unused.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.keypad

import androidx.navigation.NavController

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateToInvoiceEvent : FragmentUIEvent<KeypadFragment>() {
  override fun doExecute(fragment: KeypadFragment, navController: NavController) {
    navController.navigate(R.id.action_fragmentPaymentRedesignKeypad_to_fragmentPaymentRedesignInvoice)
  }
}
