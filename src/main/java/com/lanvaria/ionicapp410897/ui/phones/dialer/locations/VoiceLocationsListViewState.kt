/*
 * Immutable snapshot of the location list screen.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer.locations

import com.lanvaria.ionicapp410897.domain.LocationModel

/**
 * Defaults describe a loading screen with no items; null searchResults means no search map exists.
 */
data class VoiceLocationsListViewState(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val listItems: Map<VoiceLocationsListLabelType, List<VoiceLocationsListItem>> = emptyMap(),
    val locations: List<LocationModel> = emptyList(),
    val searchResults: Map<VoiceLocationsListLabelType, List<VoiceLocationsListItem>>? = null
)
