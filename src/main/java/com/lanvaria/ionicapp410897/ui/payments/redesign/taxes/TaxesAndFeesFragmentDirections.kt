/*
 * Builds the argument-free navigation action from the taxes and fees screen to the billing
 * location screen.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.taxes

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvaria.ionicapp410897.R

class TaxesAndFeesFragmentDirections private constructor() {
    companion object {
        fun actionTaxesAndFeesToBillingLocation(): NavDirections = ActionOnlyNavDirections(
                R.id.action_taxesAndFees_to_billingLocation)
    }
}
