/*
 * Renders a location selection screen purely from the given state and holds no state of its own,
 * passing every user action out through callbacks. An app bar with a back action sits above a body
 * that shows exactly one of three views: a loading view, an error message, or the searchable,
 * paged location list.
 */
package com.lanvaria.ionicapp410897.ui.inbox

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.ui.PodiumAppBar
import com.lanvaria.ionicapp410897.ui.common.LoadingScreen
import com.lanvaria.ionicapp410897.ui.common.PodiumComposeMessageOneScreen
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.LocationsListState
import com.lanvaria.ionicapp410897.ui.inbox.composables.LocationList

/**
 * Callers own the state, so each recomposition shows whatever uiState was last passed in.
 */
@Composable
fun LocationsListScreen(
    uiState: LocationsListState,
    onClickNewLocation: (LocationModel) -> Unit,
    loadNextLocations: () -> Unit,
    onBackPressed: () -> Unit,
    onSearchTextChange: (String) -> Unit,
    onSearchLocations: () -> Unit,
) {
    Scaffold(
        topBar = {
            PodiumAppBar(
                title = stringResource(id = R.string.select_a_location),
                onBackPressed = { onBackPressed() },
            )
        },
    ) { innerPadding ->
        Divider()
        Box(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize(),
        ) {
            // Loading is checked before error, so a state with both flags set shows the loading
            // view rather than the error message.
            if (uiState.isLoading) LoadingScreen()
            else if (uiState.error) {
                PodiumComposeMessageOneScreen(message = stringResource(id = R.string.error_loading_locations))
            } else {
                // The list gets the whole state plus the callbacks, and paging requests reach
                // loadNextLocations through pagerLouderHandler.
                LocationList(
                    locationsListUiState = uiState,
                    newLocationSelected = onClickNewLocation,
                    pagerLouderHandler = { loadNextLocations() },
                    onSearchTextChange = onSearchTextChange,
                    onSearchLocations = onSearchLocations,
                )
            }
        }
    }
}
