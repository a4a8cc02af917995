/*
 * Shows call details as a Compose screen inside a fragment and routes every screen callback to
 * CallDetailsViewModel. In onStart it reads an optional CallInfo from the arguments and passes it
 * to the view model. Between onResume and onPause it observes the view model's events and runs
 * each one with this fragment and its NavController. Pausing also pauses playback, and onDestroy
 * releases the media player.
 */
package com.lanvaria.ionicapp410897.ui.phones.callDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.utils.Utils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CallDetailsFragment() :
    Hilt_CallDetailsFragment() {
    companion object {
        const val argCallInfo = "callInfo"
    }

    override fun onStart() {
        super.onStart()

        // When the fragment has no arguments, callInfoArg is null and onStart still runs with
        // null.
        val callInfoArg = arguments?.let { Utils.getField(it, argCallInfo, CallInfo::class.java) }
        viewModel.onStart(callInfoArg)
    }

    /**
     * viewModels() creates the instance lazily, scoped to this fragment, so it survives
     * configuration changes and is shared by every lifecycle callback here.
     */
    private val viewModel: CallDetailsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // Collection stops while the lifecycle is below STARTED, so the screen only
                    // recomposes from model updates while visible.
                    val model by viewModel.observableModel.collectAsStateWithLifecycle()

                    CallDetailsScreen(
                        model,
                        onBackPressed = requireActivity().onBackPressedDispatcher::onBackPressed,
                        onContactClicked = viewModel::navigateToContactProfile,
                        playMedia = viewModel::playMediaPlayer,
                        pauseMedia = viewModel::pauseMediaPlayer,
                        callContact = viewModel::callContact,
                        sendFeedback = viewModel::sendFeedback,
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Each onResume passes a new lambda, so without the removal in onPause every resume would
        // add another observer and run each event more than once.
        viewModel.eventObservable.observe(this) {
            it.execute(this, findNavController())
        }
    }
    override fun onPause() {
        viewModel.pauseMediaPlayer()
        viewModel.eventObservable.removeObservers(this)
        super.onPause()
    }

    override fun onDestroy() {
        // The player is released only here, so a paused fragment can resume playback.
        viewModel.releaseMediaPlayer()
        super.onDestroy()
    }
}
