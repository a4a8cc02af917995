/*
 * Immutable snapshot for the location picker. It starts as loading with an empty list and no
 * error.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.billingDetails.billingDetailsSelections

import com.lanvaria.ionicapp410897.dto.PaymentsLocationDto

data class BillingLocationsSelectionViewState(
    val isLoading: Boolean = true,
    val location: List<PaymentsLocationDto> = emptyList(),
    val hasError: Boolean = false,
    val currentLocationUid: String? = ""
)
