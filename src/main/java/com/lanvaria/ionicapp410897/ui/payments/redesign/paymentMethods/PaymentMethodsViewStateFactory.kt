/*
 * Builds each new PaymentMethodsViewState from the previous one by copy, so a call changes only
 * the fields it names and keeps the rest. The per-option updates copy the nested checked set and
 * swap one field inside it, and the error flag changes only through updateErrorState.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentMethods

import com.lanvaria.ionicapp410897.entities.PaymentMethodsChecked
import com.lanvaria.ionicapp410897.entities.PaymentMethodsOrgPermissions

import javax.inject.Inject

class PaymentMethodsViewStateFactory @Inject constructor() {
    /**
     * Replaces the checked set and the permissions together but keeps noneSelectedError as it was,
     * so a caller that wants the error gone must clear it separately.
     */
    fun updateState(
        previousState: PaymentMethodsViewState,
        paymentMethodsChecked: PaymentMethodsChecked,
        paymentMethodsOrgPermissions: PaymentMethodsOrgPermissions?
    ): PaymentMethodsViewState = previousState.copy(
        paymentMethodsChecked = paymentMethodsChecked,
        paymentMethodsOrgPermissions = paymentMethodsOrgPermissions
    )

    fun updateErrorState(
        previousState: PaymentMethodsViewState,
        errorValue: Boolean
    ) = previousState.copy(
        noneSelectedError = errorValue
    )

    /**
     * Null is written into the nested copy as it stands rather than skipped, so passing null
     * replaces the earlier selection.
     */
    fun updateStateTypeOfCards(
        previousState: PaymentMethodsViewState,
        typeOfCardsChecked: TypeOfCardsChecked?,
    ): PaymentMethodsViewState = previousState.copy(
        paymentMethodsChecked = previousState.paymentMethodsChecked.copy(
            typeOfCardsChecked = typeOfCardsChecked
        )
    )

    fun updateStateBanksChecked(
        previousState: PaymentMethodsViewState,
        bankTransferChecked: Boolean?,
    ): PaymentMethodsViewState = previousState.copy(
        paymentMethodsChecked = previousState.paymentMethodsChecked.copy(
            bankTransferChecked = bankTransferChecked
        )
    )

    fun updateStatePayWithAffirmChecked(
        previousState: PaymentMethodsViewState,
        payWithAffirmChecked: Boolean?,
    ): PaymentMethodsViewState = previousState.copy(
        paymentMethodsChecked = previousState.paymentMethodsChecked.copy(
            payWithAffirmIsChecked = payWithAffirmChecked
        )
    )
}
