/*
 * Hosts the call history screen as a Compose view. The view model's observable model is collected
 * with lifecycle awareness and drawn by CallsScreen, and each user action is passed straight to
 * the matching view model method. Lifecycle callbacks drive the view model too: it is told on
 * start and on resume, one-off events are observed only between resume and pause, and the media
 * player is paused on pause and released on destroy.
 */
package com.lanvaria.ionicapp410897.ui.phones.callHistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore
import com.lanvaria.ionicapp410897.ui.MainActivity
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@KoverIgnore
class CallsFragment : Hilt_CallsFragment() {
    private val viewModel: CallsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = content {
        AppTheme {
            // The state is read again on each recomposition, so the screen redraws whenever the
            // model emits while the fragment is at least started.
            CallsScreen(
                viewModel.observableModel.collectAsStateWithLifecycle().value,
                CallsScreenActions(
                    onClickDialPad = viewModel::onClickDialPad,
                    onClickEnableCalls = viewModel::onClickEnableCalls,
                    onFreemiumEmptyStateLearnMoreClicked = viewModel::onFreemiumEmptyStateLearnMoreClicked,
                    onFreemiumGetStartedClicked = viewModel::onFreemiumGetStartedClicked,
                    selectTabIndex = viewModel::selectTabIndex,
                    fetchNextPage = viewModel::fetchNextPage,
                    onCallClicked = viewModel::onCallClicked,
                    openCallDetails = viewModel::openCallDetails,
                    openVoicemailDetails = viewModel::openVoicemailDetails,
                    onFreemiumTrackerLearnMoreClicked = viewModel::onFreemiumTrackerLearnMoreClicked,
                    onTrackerAnimationFinished = viewModel::onTrackerAnimationFinished,
                    onVoicemailClicked = viewModel::onVoicemailClicked,
                    startMediaPlayer = viewModel::startMediaPlayer,
                    pauseMediaPlayer = viewModel::pauseMediaPlayer,
                    onJoinWaitList = viewModel::onJoinWaitList,
                    dismissDialog = viewModel::dismissDialog,
                ),
            )
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Each event runs against this fragment and its nav controller. Observing here and
        // removing in onPause stops observers piling up across resume cycles and keeps events from
        // running while the fragment is not resumed.
        viewModel.observableEvents.observe(this) { event ->
            event.execute(this, findNavController())
        }
        // The permission flag is false whenever the host activity is not a MainActivity.
        viewModel.onResume(
            hasPhonesPermissions = (activity as? MainActivity)?.hasPhonesPermissions(
                requireContext(),
            )
                ?: false,
        )
    }

    override fun onPause() {
        viewModel.observableEvents.removeObservers(this)
        // Playback stops when the screen leaves the foreground, but the player is only released in
        // onDestroy.
        viewModel.pauseMediaPlayer()
        super.onPause()
    }

    override fun onDestroy() {
        viewModel.releaseMediaPlayer()
        super.onDestroy()
    }
}
