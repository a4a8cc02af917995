/*
 * Builds the location picker's state: first an initial loading state, then a copy filled with the
 * loaded locations.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.billingDetails.billingDetailsSelections

import com.lanvaria.ionicapp410897.dto.PaymentsLocationDto
import javax.inject.Inject

class BillingLocationsSelectionFragmentStateFactory @Inject constructor() {
    fun createInitialState(): BillingLocationsSelectionViewState {
        return BillingLocationsSelectionViewState()
    }

    fun updateStateWithLocations(
        previousState: BillingLocationsSelectionViewState,
        location: List<PaymentsLocationDto>,
        currentLocationUid: String?
    ): BillingLocationsSelectionViewState {
        // The copy keeps hasError from the previous state. The loading flag is always cleared, and
        // the list and current uid are replaced.
        return previousState.copy(
            isLoading = false,
            location = location,
            currentLocationUid = currentLocationUid
        )
    }
}
