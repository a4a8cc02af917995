/*
 * One-shot UI event that, when executed for the invoice fragment, follows the navigation graph
 * action from the invoice screen to the item screen.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.invoice

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateToAddItemScreenEvent : FragmentUIEvent<InvoiceFragment>() {

    override fun doExecute(
        fragment: InvoiceFragment,
        navController: NavController
    ) {
        // Throws if the controller's current destination does not define this action.
        navController.navigate(R.id.action_fragmentPaymentRedesignInvoice_to_fragmentPaymentRedesignItem)
    }
}
