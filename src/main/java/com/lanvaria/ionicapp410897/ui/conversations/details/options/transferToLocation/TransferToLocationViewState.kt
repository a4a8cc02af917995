/*
 * Immutable snapshot of the transfer screen: load and error flags, location items and chosen uid.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.transferToLocation

data class TransferToLocationViewState(
    val isLoading: Boolean = false,
    val error: Boolean = false,
    val locationList: List<TransferToLocationItemModel> = emptyList(),
    val selectedLocationUid: String? = null
)
