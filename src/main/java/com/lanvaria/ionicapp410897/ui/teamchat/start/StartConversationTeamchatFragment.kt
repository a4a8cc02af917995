/*
 * Hosts the start-a-teamchat screen in a ComposeView and runs the view model's events against this
 * fragment and its NavController. Contacts load each time the view is created. The screen receives
 * the shared view model and a back callback. Events are observed from onStart until onPause.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.start

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@KoverIgnore
class StartConversationTeamchatFragment : Hilt_StartConversationTeamchatFragment() {

    /**
     * Scoped to this fragment by viewModels(), so it outlives configuration changes while the
     * fragment lives.
     */
    private val viewModel: StartTeamchatViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = viewModel.loadTeamchatContacts().let {
        ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    StartConversationTeamchatScreen(
                        viewModel = viewModel,
                        onBackPress = requireActivity()::onBackPressed
                    )
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // The fragment itself is the lifecycle owner here, so the pairing with onPause below keeps
        // each onStart to one active observer.
        viewModel.eventObservable.observe(this) { event ->
            event.execute(this, findNavController())
        }
    }

    override fun onPause() {
        // Removing the observer before super.onPause stops events from navigating while the
        // fragment is paused, until onStart observes again.
        viewModel.eventObservable.removeObservers(this)

        super.onPause()
    }
}
