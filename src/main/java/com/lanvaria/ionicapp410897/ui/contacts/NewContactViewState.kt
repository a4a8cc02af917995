/*
 * Holds one immutable snapshot of the new-contact screen: fetch and error flags, the tags and
 * locations loaded up front, the user's entries with their validation flags, and tag search
 * results. The selected-tag uids and labels are kept in two parallel mutable lists, and copy() of
 * a data class is shallow, so copies share those lists.
 */
package com.lanvaria.ionicapp410897.ui.contacts

import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.dto.Tag

data class NewContactViewState(
    // Initial Fetch
    val isLoading: Boolean = true,
    // Error
    val errorText: String = "",
    val hasError: Boolean = false,
    // Previous Screen
    val previousScreen: NewContactPreviousScreen? = null,
    val shouldPopulateReview: Boolean = false,
    // Initial data:
    val tags: List<Tag>? = emptyList(),
    val locations: List<LocationModel>? = emptyList(),
    // Selected Tags
    val selectedTagsUid: MutableList<String> = mutableListOf(),
    val selectedTagsLabel: MutableList<String> = mutableListOf(),
    // Info entered by user:
    val selectedLocationName: String = "",
    val selectedLocationUid: String = "",
    val name: String = "",
    val phoneNumber: String = "",
    val emailAddress: String = "",
    val hasPhoneNumberError: Boolean = false,
    val hasEmailAddressError: Boolean = false,
    val hasTags: Boolean = false,
    // Tags search
    val isSearching: Boolean = false,
    val searchedTags: List<Tag> = emptyList(),
    val canSave: Boolean = false
) {
    /**
     * Computed on every read rather than stored: the first location whose uid equals
     * selectedLocationUid, or null when locations is null or nothing matches.
     */
    val selectedLocation: LocationModel?
        get() = locations?.firstOrNull { it.uid == selectedLocationUid }
}
