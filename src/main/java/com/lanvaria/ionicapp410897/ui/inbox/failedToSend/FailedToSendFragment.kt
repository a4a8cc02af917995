/*
 * Hosts the failed-to-send screen as a Compose view. The view model's state flow drives the
 * screen, and conversation clicks go back to the view model. The view model's one-off events run
 * against this fragment and its navigation controller only while the fragment is resumed.
 */
package com.lanvaria.ionicapp410897.ui.inbox.failedToSend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FailedToSendFragment : Hilt_FailedToSendFragment() {

    private val viewModel by viewModels<FailedToSendViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Collection stops whenever the lifecycle drops below started, so the state is not
                // collected while the screen is off-screen.
                val viewState by viewModel.observableModel.collectAsStateWithLifecycle()
                AppTheme {
                    FailedToSendScreen(
                        viewState,
                        { requireActivity().onBackPressedDispatcher.onBackPressed() },
                        viewModel::onConversationClicked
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
        // Paired with the removal in onPause, so events only execute while the fragment is
        // resumed.
        viewModel.eventObservable.observe(this) { event ->
            event.execute(this, findNavController())
        }
    }

    override fun onPause() {
        viewModel.eventObservable.removeObservers(this)
        super.onPause()
    }
}
