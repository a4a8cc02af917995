/*
 * Derives each new LocationsListState from the previous one by copying it with a few fields
 * changed, so callers chain results. An initial page replaces the items and later pages append to
 * them. The error and searching updates drop nextCursor and stop paging. Only the initial-page
 * path may prepend an All Locations entry.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState

import com.lanvaria.ionicapp410897.domain.LocationModel
import dagger.Reusable
import javax.inject.Inject

// The first three copy arguments are positional: search text, error flag and the second flag of the state.
@Reusable
class LocationListStateFactory @Inject constructor() {

    fun createInitialState(): LocationsListState {
        return LocationsListState()
    }

    /**
     * Unlike updateModelWithError, this keeps nextCursor and the paging and searching flags
     * unchanged.
     */
    fun updateModelWithInitialPageLoadError(previousState: LocationsListState): LocationsListState {
        return previousState.copy(
            previousState.searchText,
            true,
            false,
        )
    }

    fun updateModelWithError(previousState: LocationsListState): LocationsListState {
        return previousState.copy(
            previousState.searchText,
            true,
            false,
            nextCursor = null,
            isPaging = false,
            isSearching = false,
        )
    }

    fun updateWithInitialPage(
        previousState: LocationsListState,
        currentLocationUid: String?,
        locationList: List<LocationModel>,
        nextCursor: String?
    ): LocationsListState {

        // previousState.error is read before the copy below resets it. So an initial page that
        // arrives right after updateModelWithError comes back without the All Locations entry.
        val isAllLocationsVisible = locationList.isNotEmpty() &&
                previousState.searchText.isBlank() &&
                currentLocationUid != null &&
                !previousState.error

        //If the list isn't empty, no search is active, there is no error and the user has a current location then "All Locations" is added to the beginning of the list
        val allLocationsItem = if (isAllLocationsVisible) {
            val allLocationDescription = getAllLocationAddressNames(locationList)
            // The entry carries the current location's uid, so only isAllLocations marks it as
            // synthetic.
            LocationModel(
                uid = currentLocationUid,
                name = InboxNames.All_LOCATIONS,
                address = allLocationDescription,
                phoneNumber = "",
                isAllLocations = true
            )
        } else null

        // With three fetched locations and the entry visible, items holds four with the synthetic
        // one first. Any earlier pages are discarded.
        val items = allLocationsItem?.let { listOf(it) + locationList } ?: locationList

        return previousState.copy(
            previousState.searchText,
            false,
            false,
            items = items,
            nextCursor = nextCursor,
            isPaging = false,
            isSearching = false,
        )
    }

    fun updateWithPagedLocations(
        previousState: LocationsListState,
        pagedLocations: List<LocationModel>,
        nextCursor: String?
    ): LocationsListState {
        // Appends with no de-duplication, so a page that repeats listed locations shows them
        // twice.
        return previousState.copy(
            previousState.searchText,
            false,
            false,
            items = previousState.items + pagedLocations,
            nextCursor = nextCursor,
            isPaging = false,
            isSearching = false,
        )
    }

    fun updateWithNewCurrentLocation(
        previousState: LocationsListState,
        updatedLocation: LocationModel?,
    ): LocationsListState {
        // The items are kept, including an All Locations entry built from the earlier uid.
        return previousState.copy(
            currentLocation = updatedLocation,
        )
    }

    fun updateWithIsSearching(
        previousState: LocationsListState,
        isSearching: Boolean
    ): LocationsListState {
        // This clears nextCursor and isPaging even when isSearching is false. The items are kept.
        return previousState.copy(
            previousState.searchText,
            false,
            false,
            nextCursor = null,
            isPaging = false,
            isSearching = isSearching,
        )
    }

    fun updateWithSearchText(
        previousState: LocationsListState,
        searchText: String
    ): LocationsListState {
        // The text is not applied to the items here. In this factory it only changes
        // isAllLocationsVisible on the next initial page.
        return previousState.copy(
            searchText = searchText
        )
    }

    fun updateWithIsPaging(
        previousState: LocationsListState,
        isPaging: Boolean
    ): LocationsListState {
        return previousState.copy(isPaging = isPaging)
    }
}
