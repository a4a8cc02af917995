/*
 * A fragment event that follows the navigation action to the invoice screen when executed. It uses
 * only the NavController and does not touch the fragment.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.item

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

class NavigateToInvoiceEvent : FragmentUIEvent<Fragment>() {

    override fun doExecute(fragment: Fragment, navController: NavController) {
        navController.safeNavigate(R.id.action_paymentItem_to_invoice)
    }
}
