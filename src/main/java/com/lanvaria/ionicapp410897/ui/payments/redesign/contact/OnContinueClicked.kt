/*
 * A UI event that, when run on the contact selection fragment, navigates from it to the payment
 * collection destination.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.contact

import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class OnContinueClicked :
    FragmentUIEvent<SelectContactFragment>() {
    override fun doExecute(fragment: SelectContactFragment, navController: NavController) {
        // Uses the fragment's own NavController rather than the navController parameter passed in.
        fragment.findNavController()
            .navigate(
                R.id.action_fragmentPaymentContactSelect_to_paymentCollection
            )
    }
}
