/*
 * Builds the navigation actions that lead out of the contact picker, each carrying only an action
 * id and no arguments.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.contact

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvaria.ionicapp410897.R

class SelectContactFragmentDirections private constructor() {
    companion object {
        /**
         * Pass the result to NavController.navigate; the action id must exist in the graph for the
         * current destination.
         */
        fun actionFragmentPaymentContactSelectToPaymentCollection()
                : NavDirections = ActionOnlyNavDirections(R.id.action_fragmentPaymentContactSelect_to_paymentCollection)

        fun actionFragmentPaymentContactSelectToCreateNewContact(): NavDirections = ActionOnlyNavDirections(R.id.action_fragmentPaymentContactSelect_to_createNewContact)
    }
}
