/*
 * Derives each new LocationPickerViewState by copying the previous one and changing only the
 * fields an event affects.
 */
package com.lanvaria.ionicapp410897.ui.contacts.upload

import com.lanvaria.ionicapp410897.domain.LocationModel
import javax.inject.Inject

class LocationPickerViewStateFactory @Inject constructor() {

    /**
     * Appends the new page after the locations already held, with no deduplication.
     */
    fun updateLocations(
        previous: LocationPickerViewState,
        locations: List<LocationModel>,
        allPagesLoaded: Boolean
    ) = previous.copy(
        locations = previous.locations + locations,
        endReached = allPagesLoaded,
    )

    fun updateLoading(
        previous: LocationPickerViewState,
        isLoading: Boolean
    ) = previous.copy(
        isLoading = isLoading
    )

    /**
     * An index of -1 or below hides the next button, and 0 or above shows it.
     */
    fun updateSelectedLocation(
        previousState: LocationPickerViewState,
        index: Int
    ) = previousState.copy(
        showNextButton = index > -1,
        selectedLocationIndex = index
    )
}
