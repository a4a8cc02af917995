/*
 * Immutable picker state; it starts loading with nothing selected, since index -1 matches no
 * location.
 */
package com.lanvaria.ionicapp410897.ui.contacts.upload

import com.lanvaria.ionicapp410897.domain.LocationModel

data class LocationPickerViewState(
    val locations: List<LocationModel> = emptyList(),
    val isLoading: Boolean = true,
    val endReached: Boolean = false,
    val showNextButton: Boolean = false,
    val selectedLocationIndex: Int = -1
)
