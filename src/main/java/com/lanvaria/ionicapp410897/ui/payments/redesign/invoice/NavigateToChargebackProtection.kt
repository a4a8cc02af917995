/*
 * Navigates from the invoice screen to the chargeback-protection destination by calling its
 * navigation action when the event executes.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.invoice

import androidx.navigation.NavController

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateToChargebackProtection : FragmentUIEvent<InvoiceFragment>() {
    override fun doExecute(fragment: InvoiceFragment, navController: NavController) {
        navController.navigate(R.id.action_fragmentPaymentRedesignInvoice_to_paymentChargeback)
    }
}
