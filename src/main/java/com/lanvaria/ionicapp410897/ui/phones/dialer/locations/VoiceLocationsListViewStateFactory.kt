/*
 * Turns location models into voice locations view states, always by copying the previous state
 * rather than mutating it. Each location's phone numbers become list items held in an ordered map
 * keyed by label. Searches filter the listItems map already stored in previousState, not the
 * locations passed in, so matches only appear after updateStateWithPhoneNumbers has filled that
 * map; the locations argument only picks the grouping shape.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer.locations

import com.lanvaria.ionicapp410897.domain.LocationModel
import javax.inject.Inject

class VoiceLocationsListViewStateFactory @Inject constructor() {

    fun createInitialState(): VoiceLocationsListViewState {
        return VoiceLocationsListViewState()
    }

    fun updateStateWithPhoneNumbers(
        previousState: VoiceLocationsListViewState,
        locations: List<LocationModel>
    ): VoiceLocationsListViewState {
        // Items follow location order, and within each location the number order from
        // getPhoneNumbersAsListItems.
        val listItems: List<VoiceLocationsListItem> = locations
            .flatMap(::getPhoneNumbersAsListItems)

        // Only numbers with a lastUsed value qualify, and the newest five are kept; for example,
        // seven used numbers yield the five latest. These items still also appear in their normal
        // group.
        val recentItems = listItems
            .filter { it.voicePhoneNumber.lastUsed != null }
            .sortedByDescending { it.voicePhoneNumber.lastUsed }
            .take(5)

        val itemsMap = mutableMapOf<VoiceLocationsListLabelType, List<VoiceLocationsListItem>>().apply {
            if (recentItems.isNotEmpty()) {
                put(VoiceLocationsListLabelType.RecentlyUsed, recentItems)
            }

            // mutableMapOf keeps insertion order, so RecentlyUsed comes first. With several
            // locations, the stable sort plus groupBy gives alphabetical location groups, each
            // keeping its number order.
            if (locations.size == 1) {
                put(VoiceLocationsListLabelType.PhoneNumbers, listItems)
            } else {
                listItems
                    .sortedBy { it.location.name }
                    .groupBy { VoiceLocationsListLabelType.LocationName(it.location.name) }
                    .also(::putAll)
            }
        }

        // Clears both flags; searchResults and any other fields carry over unchanged.
        return previousState.copy(
            isLoading = false, isError = false,
            listItems = itemsMap,
            locations = locations
        )
    }

    fun updateStateWithSearchResults(
        previousState: VoiceLocationsListViewState, locations: List<LocationModel>,
        text: String
    ): VoiceLocationsListViewState {
        // A null searchResults means no search is active.
        if (text.isBlank()) {
            return previousState.copy(searchResults = null)
        }

        return previousState.run {
            val newItemsMap = mutableMapOf<VoiceLocationsListLabelType, List<VoiceLocationsListItem>>().apply {
                // RecentlyUsed is skipped so that a recent number isn't matched twice.
                val filteredItems = listItems
                    .filter { it.key != VoiceLocationsListLabelType.RecentlyUsed }
                    .flatMap { it.value }
                    .filter { item->
                        // Entered digits are matched after the +1 country code
                        item.voicePhoneNumber.number.startsWith("+1${text}")
                    }
                if (locations.size == 1) {
                    put(VoiceLocationsListLabelType.Hidden, filteredItems)
                } else {
                    filteredItems
                        .groupBy { VoiceLocationsListLabelType.LocationName(it.location.name) }
                        .also(::putAll)
                }
            }
            copy(
                searchResults = newItemsMap
            )
        }
    }

    fun updateStateWithLocationsError(previousState: VoiceLocationsListViewState): VoiceLocationsListViewState {
        return previousState.copy(isLoading = false, isError = true)
    }

    private fun getPhoneNumbersAsListItems(location: LocationModel): List<VoiceLocationsListItem> {
        // Numbers are compared as strings, so the order is lexicographic.
        return location.podiumPhoneNumbers
            .sortedBy { it.number }
            .map { VoiceLocationsListItem(location, it) }
    }

}
