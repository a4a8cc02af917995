/*
 * One-shot UI event run by the invoice fragment that follows a navigation graph action to the bank
 * account screen.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.invoice

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateToBankAccountEvent : FragmentUIEvent<InvoiceFragment>() {

    override fun doExecute(
        fragment: InvoiceFragment,
        navController: NavController
    ) {
        navController.navigate(R.id.action_billingDetails_to_billingBankAccount)
    }
}
