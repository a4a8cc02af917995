/*
 * Hosts a Compose search screen inside a fragment, feeding it the view model's search state and
 * recent conversations and sending its callbacks back to the view model. The view model is told
 * when the fragment starts, and its one-off events are observed only while the fragment is
 * resumed. Each event runs against this fragment and its navigation controller.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import dagger.hilt.android.AndroidEntryPoint

@KoverIgnore
@AndroidEntryPoint
class VoiceContactsSearchFragment : Hilt_VoiceContactsSearchFragment() {

    internal val viewModel: VoiceContactsSearchViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = content {
        AppTheme {
            VoiceContactsSearchScreen(
                state = viewModel.observableModel.collectAsStateWithLifecycle().value,
                onSearch = viewModel::onSearch,
                onSearchTextChanged = viewModel::onSearchTextChanged,
                recentlyViewedConversations = viewModel.observableRecentConversations.collectAsStateWithLifecycle().value,
                onContactClicked = viewModel::onContactClicked,
                fetchNextPage = viewModel::onFetchNextPage,
                onBackPressed = {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            )
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onResume() {
        super.onResume()
        // The observer is added on every resume and removed in onPause, so events never navigate
        // while the fragment is paused.
        viewModel.observableEvents
            .observe(this) { event: FragmentUIEvent<VoiceContactsSearchFragment> ->
                event.execute(this, findNavController())
            }
    }

    override fun onPause() {
        viewModel.observableEvents.removeObservers(this)
        super.onPause()
    }
}
