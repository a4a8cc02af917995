/*
 * Holds the organization's payment-method switches as plain booleans. The companion factory builds
 * them from the payment organization data, so callers read fixed flags instead of nullable fields.
 */
package com.lanvaria.ionicapp410897.entities

import com.lanvaria.ionicapp410897.dto.PaymentsOrganizationDto

/**
 * Contains all variables needed to toggle the various payment options.
 */
data class PaymentMethodsOrgPermissions(
    val achPaymentsEnabled: Boolean,
    val allowCreditCards: Boolean,
    val allowDebitCards: Boolean,
    val allowBankTransfer: Boolean,
    val debitOnlyEnabled: Boolean,
    val payWithAffirmVisible: Boolean,
    val canChangePaymentMethods: Boolean,
) {
    companion object {

        fun getPaymentOrgPermissions(paymentOrgData: PaymentsOrganizationDto): PaymentMethodsOrgPermissions {

            // A nullable flag becomes true only when it is explicitly true, so null counts as
            // disabled. payWithAffirmVisible is always false here, whatever the input.
            return PaymentMethodsOrgPermissions(
                paymentOrgData.achPaymentsEnabled == true,
                paymentOrgData.allowCreditCard == true,
                paymentOrgData.allowDebitCard == true,
                paymentOrgData.allowBankAccount == true,
                paymentOrgData.debitOnlyPaymentsEnabled == true,
                false,
                paymentOrgData.canChangePaymentMethods == true
            )
        }
    }
}
