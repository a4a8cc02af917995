/*
 * Provides the navigation actions the invoice screen can follow, as NavDirections for a
 * NavController to navigate with. Each function wraps one action id from R.id in an
 * ActionOnlyNavDirections, so none of these moves passes arguments. Any data the target screen
 * needs must reach it some other way. The class cannot be instantiated, so callers use the
 * companion functions directly.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.invoice

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.lanvaria.ionicapp410897.R

/**
 * The private constructor leaves the companion object as the only entry point.
 */
class InvoiceFragmentDirections private constructor() {
    companion object {
        fun actionFragmentPaymentRedesignInvoiceToFragmentPaymentRedesignItem(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_fragmentPaymentRedesignInvoice_to_fragmentPaymentRedesignItem)
        }

        fun actionFragmentPaymentsRedesignInvoiceToFragmentTaxesAndFees(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_fragmentPaymentsRedesignInvoice_to_fragmentTaxesAndFees)
        }

        /**
         * These two actions use ids named from billingDetails rather than from the invoice
         * fragment. The navigation graph must make them available from whichever destination is
         * current when they are used.
         */
        fun actionBillingDetailsToBillingLocation(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_billingDetails_to_billingLocation)
        }

        fun actionBillingDetailsToBillingBankAccount(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_billingDetails_to_billingBankAccount)
        }

        fun actionFragmentPaymentRedesignInvoiceToSelectContact(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_fragmentPaymentRedesignInvoice_to_selectContact)
        }

        fun actionFragmentPaymentRedesignInvoiceToPaymentSchedule(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_fragmentPaymentRedesignInvoice_to_paymentSchedule)
        }

        fun actionFragmentPaymentRedesignInvoiceToDueDate(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_fragmentPaymentRedesignInvoice_to_dueDate)
        }

        fun actionFragmentPaymentRedesignInvoiceToPaymentMethods(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_fragmentPaymentRedesignInvoice_to_paymentMethods)
        }

        fun actionFragmentPaymentRedesignInvoiceToPaymentChargeback(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_fragmentPaymentRedesignInvoice_to_paymentChargeback)
        }
    }
}
