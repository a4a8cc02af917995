/*
 * Holds which payment methods are selected. Its constructor defaults to all card types, no bank
 * transfer and Affirm on, and its helper builds a selection from the organization's permissions.
 */
package com.lanvaria.ionicapp410897.entities

import com.lanvaria.ionicapp410897.ui.payments.redesign.paymentMethods.TypeOfCardsChecked

data class PaymentMethodsChecked(val typeOfCardsChecked: TypeOfCardsChecked? = TypeOfCardsChecked.CREDIT_DEBIT_AND_DIGITAL,
                                 val bankTransferChecked: Boolean? = false,
                                 val payWithAffirmIsChecked: Boolean? = true,
                                 val paymentMethodName: String = "All payment methods") {

    companion object{
        fun getPaymentMethodsCheckedDefaults(permissions: PaymentMethodsOrgPermissions?): PaymentMethodsChecked {
            // Credit and debit both allowed gives CREDIT_DEBIT_AND_DIGITAL, debit alone gives
            // DEBIT_ONLY, and credit alone or null permissions fall to NO_CARDS.
            val typeOfCardsChecked =
                if (permissions?.allowCreditCards == true && permissions?.allowDebitCards ==true) TypeOfCardsChecked.CREDIT_DEBIT_AND_DIGITAL
                else if (permissions?.allowDebitCards==true) TypeOfCardsChecked.DEBIT_ONLY else TypeOfCardsChecked.NO_CARDS
            // Unlike the constructor defaults, missing permissions turn both bank transfer and
            // Affirm off, and paymentMethodName keeps its default.
            return PaymentMethodsChecked(
                typeOfCardsChecked,
                permissions?.allowBankTransfer ?: false,
                    permissions?.payWithAffirmVisible ?: false
            )
        }
    }

}
