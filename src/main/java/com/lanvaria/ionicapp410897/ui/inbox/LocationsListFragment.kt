/*
 * Shows a Compose screen listing locations, backed by a view model shared with the hosting
 * activity. Location and inbox state flows are collected with lifecycle awareness, and paging,
 * search text and search actions go straight to the view model. Choosing a location that differs
 * from the one in the inbox header selects it in a coroutine, then pops the back stack.
 */
package com.lanvaria.ionicapp410897.ui.inbox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.ConversationsListViewModel
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@KoverIgnore
@AndroidEntryPoint
class LocationsListFragment : Hilt_LocationsListFragment() {

    /**
     * Scoped to the activity, so this instance is shared with any other fragment of that activity
     * that requests it.
     */
    private val viewModel: ConversationsListViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView = content {
        val locationListState by viewModel.observableLocationsState.collectAsStateWithLifecycle()
        val inboxState by viewModel.observableInboxState.collectAsStateWithLifecycle()
        // Tied to this composition, so a pending launch is cancelled when the content leaves
        // composition.
        val coroutineScope = rememberCoroutineScope()
        AppTheme {
            LocationsListScreen(
                uiState = locationListState,
                onClickNewLocation = { location ->
                    if (!inboxState.isError &&
                        (inboxState.inboxHeaderUiState?.location?.uid != location.uid || inboxState.inboxHeaderUiState?.location?.isAllLocations != location.isAllLocations)
                    ) {
                        // Runs only when the inbox is not in error and the uid or all-locations
                        // flag differs from the header's, so tapping the location already shown
                        // does nothing and the screen stays open.
                        coroutineScope.launch {
                            viewModel.selectNewLocation(location)
                            goBack()
                        }
                    }
                },
                loadNextLocations = viewModel::pageLocations,
                onBackPressed = ::goBack,
                onSearchTextChange = viewModel::onSearchTextChange,
                onSearchLocations = viewModel::onSearchLocations,
            )
        }
    }

    /**
     * Any exception from finding the controller or popping is swallowed, so the screen simply
     * stays put.
     */
    private fun goBack() {
        try {
            findNavController().popBackStack()
        } catch (exception: Exception) {
            // Navigation failures are ignored
        }
    }
}
