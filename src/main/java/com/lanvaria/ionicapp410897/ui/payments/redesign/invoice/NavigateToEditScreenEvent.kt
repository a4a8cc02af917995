/*
 * Opens the item editor for one payment item by passing the item's id in a Bundle along with the
 * invoice-to-item navigation action.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.invoice

import android.os.Bundle

import androidx.navigation.NavController

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.entities.PaymentItem
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateToEditScreenEvent(private val item: PaymentItem) : FragmentUIEvent<InvoiceFragment>() {
    override fun doExecute(fragment: InvoiceFragment, navController: NavController) {
        val bundle = Bundle().apply {
            // The receiving screen must read the argument under this exact key string, or it will
            // not find the id.
            putString("KEY_PAYMENT_ITEM_ID", item.id)
        }

        navController.navigate(
            R.id.action_fragmentPaymentRedesignInvoice_to_fragmentPaymentRedesignItem,
            bundle
        )
    }

}
