/*
 * Shows the search screen as Compose content inside a fragment, passing the view model's state to
 * SearchScreen and sending user actions back to the view model as method references. The view
 * model is told when the fragment starts. One-off events from the view model are observed only
 * between onResume and onPause, and each one runs with this fragment and its navigation
 * controller.
 */
package com.lanvaria.ionicapp410897.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment() {
    private val viewModel: SearchViewModel by viewModels()
    private val args: SearchFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Read once when the view is created, so the composable captures a plain Boolean instead
        // of reading the navigation arguments on every recomposition.
        val isAllLocations = args.isAllLocations
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    SearchScreen(
                        state = viewModel.observableModel.collectAsStateWithLifecycle().value,
                        onSearch = viewModel::search,
                        clearLatestSearch = viewModel::clearLatestSearch,
                        onConversationClicked = viewModel::onConversationClicked,
                        onMessageClicked = viewModel::onMessageClicked,
                        getNextMessagesPage = viewModel::fetchNextMessagesPage,
                        onMessagesFilterChanged = viewModel::onMessagesFilterChanged,
                        getNextContactsPage = viewModel::fetchNextContactsPage,
                        onContactsSortChanged = viewModel::onContactsSortChanged,
                        onBackPressed = requireActivity().onBackPressedDispatcher::onBackPressed,
                        setLastSelectedPage = viewModel::setLastSelectedPage,
                        isAllLocations = isAllLocations
                    )
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Each resume registers a new observer lambda under this fragment's lifecycle, so the
        // removal in onPause keeps at most one observer active at a time and stops events being
        // handled while paused.
        viewModel.eventObservable.observe(this) { event ->
            event.execute(this, findNavController())
        }
    }

    override fun onPause() {
        // Removes every observer that uses this fragment as owner, including the one added in
        // onResume.
        viewModel.eventObservable.removeObservers(this)
        super.onPause()
    }
}
