/*
 * A fragment event that returns to the previous screen. If that screen is the keypad, it first
 * hands the edited payment item back through the Fragment Result API.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.item

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.entities.PaymentItem
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateBackEvent(private val updatedItem: PaymentItem? = null) : FragmentUIEvent<Fragment>() {
    override fun doExecute(fragment: Fragment, navController: NavController) {
        navController.previousBackStackEntry?.let {
            // A result is published only when the entry below is the keypad destination. Otherwise
            // the item is dropped, but the navigation up still happens.
            if (it.destination.id == R.id.fragmentPaymentRedesignKeypad){
                // This request key and bundle key must match what the keypad screen listens for. A
                // null updatedItem is stored as null.
                fragment.setFragmentResult("PaymentItemFragment:EditItem", bundleOf("ARG_KEY_ITEM" to updatedItem))
            }
        }

        // The result is set before navigating, so it is already waiting when the keypad screen
        // resumes.
        navController.navigateUp()
    }
}
