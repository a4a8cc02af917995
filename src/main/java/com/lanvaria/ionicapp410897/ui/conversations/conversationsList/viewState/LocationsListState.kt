/*
 * Immutable snapshot of the locations list: search text, loaded items, the selected location, the
 * next-page cursor and status flags.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState

import com.lanvaria.ionicapp410897.domain.LocationModel

/**
 * Defaults describe a first load in progress, with no items and no cursor.
 */
data class LocationsListState(
    val searchText: String = "",
    val error: Boolean = false,
    val isLoading: Boolean = true,
    val items: List<LocationModel> = emptyList(),
    val currentLocation: LocationModel? = null,
    val nextCursor: String? = null,
    val isPaging: Boolean = false,
    val isSearching: Boolean = false
)
