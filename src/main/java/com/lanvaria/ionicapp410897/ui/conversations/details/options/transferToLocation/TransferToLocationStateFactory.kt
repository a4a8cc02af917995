/*
 * Builds every TransferToLocationViewState as a copy of the previous one and leaves the input
 * state untouched. Loaded domain locations become list items. Picking a location clears every
 * selection and marks only the picked row as loading. An error puts back the selection held in the
 * state and clears all loading flags.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.transferToLocation

import com.lanvaria.ionicapp410897.domain.LocationModel
import javax.inject.Inject

class TransferToLocationStateFactory @Inject constructor() {

    fun createInitialState(): TransferToLocationViewState {
        return TransferToLocationViewState()
    }

    fun updateStateWithLocations(
        previousState: TransferToLocationViewState,
        locations: List<LocationModel>,
        selectedLocationUid: String?
    ): TransferToLocationViewState {
        // For example, with selectedLocationUid "b" over locations a, b and c, only b is selected.
        // A null uid selects no row.
        val newList = locations.map { location ->
            TransferToLocationItemModel(
                uid = location.uid,
                title = location.name,
                address = location.address,
                isSelected = location.uid == selectedLocationUid,
                isLoading = false
            )
        }

        return previousState.copy(
            locationList = newList,
            selectedLocationUid = selectedLocationUid,
            isLoading = false
        )
    }

    fun updateStateWithNewSelectedLocation(
        previousState: TransferToLocationViewState,
        selectedLocationUid: String
    ): TransferToLocationViewState {
        // selectedLocationUid is left unchanged here, so a later updateStateWithError falls back
        // to the earlier selection.
        return previousState.copy(
            locationList = previousState.locationList.map {
                it.copy(isSelected = false, isLoading = it.uid == selectedLocationUid)
            }
        )
    }

    fun updateStateWithError(
        previousState: TransferToLocationViewState,
        error: Exception?
    ): TransferToLocationViewState {
        // error is set only for a non-null error; a null error clears it.
        return previousState.copy(
            locationList = previousState.locationList.map {
                // Selection is rebuilt from the stored uid, which undoes the loading-only marking
                // made by updateStateWithNewSelectedLocation.
                val isSelected = it.uid == previousState.selectedLocationUid
                it.copy(isSelected = isSelected, isLoading = false)
            },
            selectedLocationUid = previousState.selectedLocationUid,
            isLoading = false,
            error = error != null
        )
    }

}
