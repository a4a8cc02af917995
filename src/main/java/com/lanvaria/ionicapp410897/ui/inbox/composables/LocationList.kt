/*
 * Renders a scrolling list of locations under a search bar, showing a loading placeholder, a
 * no-results placeholder or the location rows, depending on the given LocationsListState. The
 * composable holds no state of its own: typing, search submission, row clicks and paging requests
 * all go back to the caller through callbacks. Rows mark the current location and ask for the next
 * page when the last row is composed.
 */
package com.lanvaria.ionicapp410897.ui.inbox.composables

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.ui.common.LocationRow
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.LocationsListState

@Composable
fun LocationList(
    locationsListUiState: LocationsListState,
    newLocationSelected: (LocationModel) -> Unit,
    pagerLouderHandler: () -> Unit,
    onSearchTextChange: (String) -> Unit,
    onSearchLocations: () -> Unit,
) {
    LazyColumn(
        contentPadding = PaddingValues(top = 16.dp),
    ) {
        item {
            LocationsSearchBar(onSearchTextChange, locationsListUiState.searchText, onSearchLocations)
        }

        when {
            // isSearching is checked first, so while a search runs, any existing items are hidden
            // behind the loading placeholder.
            locationsListUiState.isSearching -> {
                item {
                    EmptyListState(
                        modifier = Modifier.fillMaxSize(),
                        currentURLError = null,
                        isLoading = true
                    )
                }
            }

            // Only a non-blank query with no results shows this state; blank text with no items
            // falls to the else branch and shows nothing below the search bar.
            locationsListUiState.searchText.isNotBlank() && locationsListUiState.items.isEmpty() -> {
                item {
                    EmptyListState(
                        modifier = Modifier.fillMaxSize(),
                        currentURLError = null,
                        isSearchResultEmpty = true
                    )
                }
            }

            else -> {
                itemsIndexed(
                    locationsListUiState.items,
                ) { index, item ->
                    val currentLocation = locationsListUiState.currentLocation
                    // Request the next page once the last item is reached
                    if (index >= locationsListUiState.items.size - 1 &&
                        locationsListUiState.nextCursor != null &&
                        !locationsListUiState.isPaging
                    ) {
                        // With 5 items, composing index 4 triggers this, and only while nextCursor
                        // is non-null and no page is already loading.
                        pagerLouderHandler()
                    }
                    LocationRow(
                        location = item,
                        locationsCount = locationsListUiState.items.size,
                        isSelected = (item == currentLocation),
                        onLocationClicked = {
                            newLocationSelected(item)
                        }
                    )
                }
            }
        }
    }
}
