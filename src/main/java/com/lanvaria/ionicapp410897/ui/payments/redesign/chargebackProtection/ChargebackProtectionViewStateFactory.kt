/*
 * Builds each new view state by copying the previous one and changing either the list visibility
 * or the rows together with their all-selected flag. Callers that omit allSelected reset it to
 * false, and updateStateWithShowList shows the list unless told otherwise.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.chargebackProtection

import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo
import javax.inject.Inject

class ChargebackProtectionViewStateFactory @Inject constructor() {

    fun updateStateWithShowList(
        previousState: ChargebackProtectionViewState,
        showList: Boolean = true,
    ): ChargebackProtectionViewState =
        previousState.copy(showList = showList)

    fun updateStateWithItems(
        previousState: ChargebackProtectionViewState,
        updatedItems: List<PaymentRepo.ShippingItemUiModel>,
        allSelected: Boolean = false,
    ): ChargebackProtectionViewState =
        previousState.copy(listItems = updatedItems, allSelected = allSelected)
}
