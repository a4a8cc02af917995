/*
 * Fragment event that navigates from the contact profile to the payments screen with no arguments,
 * so the contact must come from elsewhere, such as the payment repository state that
 * onPaymentClickedImpl sets before it asks for payments navigation.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

import androidx.navigation.NavController

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

class NavigateToPayments() : FragmentUIEvent<ContactProfileFragment>() {

    override fun doExecute(fragment: ContactProfileFragment, navController: NavController) {

        navController.safeNavigate(
            R.id.action_contact_profile_to_payments_redesign
        )
    }

}
