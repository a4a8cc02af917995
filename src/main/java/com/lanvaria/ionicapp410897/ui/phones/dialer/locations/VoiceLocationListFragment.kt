/*
 * Hosts the location picker screen in Compose, feeding it the view model's state and sending
 * clicks, search input and back presses to it. One-off events from the view model run against this
 * fragment and its nav controller, but only while it is resumed: the observer is added in onResume
 * and removed in onPause.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer.locations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

/**
 * Picks the location and number an outbound call is placed from; the choice goes back to the
 * dialer as a fragment result.
 */
@KoverIgnore
@AndroidEntryPoint
class VoiceLocationListFragment : Hilt_VoiceLocationListFragment() {
    private val viewModel: VoiceLocationListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tells the view model the screen is being created, before any view is built.
        viewModel.onCreate()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = content {
        // The state is collected with the lifecycle, so collection pauses while the view is
        // stopped.
        AppTheme {
            // A null search query reaches the view model as an empty string.
            VoiceLocationListScreen(
                state = viewModel.observableState.collectAsStateWithLifecycle().value,
                onLocationClicked = viewModel::updateLocation,
                onSearch = { viewModel.onSearch(it.orEmpty()) },
                onBackPressed = { requireActivity().onBackPressedDispatcher.onBackPressed() },
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Each event gets this fragment and its nav controller, so it can navigate or set results.
        viewModel.observableEvents.observe(this) { event ->
            event.execute(this, findNavController())
        }
    }

    override fun onPause() {
        // Removed before super.onPause, so no event runs on a fragment that is no longer resumed.
        viewModel.observableEvents.removeObservers(this)
        super.onPause()
    }
}
