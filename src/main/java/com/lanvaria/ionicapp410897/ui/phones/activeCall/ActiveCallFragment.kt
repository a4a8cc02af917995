/*
 * Hosts the active-call screen: it renders ActiveCallScreen in Compose from the view model's
 * observable model and forwards each user action to ActiveCallViewModel. The fragment's lifecycle
 * drives the view model. onStart starts it. onResume subscribes to UI events that run against this
 * fragment and its nav controller, and checks for calls unless the screen was opened as outbound.
 * onPause drops that subscription and removes disconnected calls.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.getValue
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
class ActiveCallFragment : Hilt_ActiveCallFragment() {

    companion object {
        const val LOG_TAG = "Phones:ActiveCallFragment"

        /**
         * Keys for the fragment's arguments bundle; only ARG_OUTBOUND is read in this class.
         */
        const val ARG_OUTBOUND = "arg:outbound"
        const val ARG_LOCATION = "arg:location"
        const val ARG_END_ACTIVE_CALL = "arg:end"
        const val ARG_HOLD_ACTIVE_CALL = "arg:hold"
        const val ARG_PHONE_NUMBER = "arg:phoneNumber"
        const val ARG_PODIUM_PHONE_NUMBER = "arg:voicePhoneNumber"
        const val ARG_CONTACT = "arg:contact"
    }

    val viewModel: ActiveCallViewModel by viewModels()

    /**
     * The model is collected only while the lifecycle is at least STARTED. Back press finishes the
     * whole activity instead of popping the navigation stack.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = content {
        AppTheme {
            val model by viewModel.observableModel.collectAsStateWithLifecycle()
            ActiveCallScreen(
                state = model,
                toggleHold = viewModel::toggleHold,
                selectAudioDevice = viewModel::selectAudioDevice,
                toggleSpeaker = viewModel::toggleSpeaker,
                muteCall = viewModel::muteCall,
                onClickEndCall = viewModel::onClickEndCall,
                onHoldListClicked = viewModel::onHoldListClicked,
                onCallOnHoldClicked = viewModel::onCallOnHoldClicked,
                onClickMinimize = viewModel::onMinimizeClicked,
                onContactClicked = viewModel::onContactClicked,
                onTextClicked = viewModel::onTextClicked,
                onNoteClicked = viewModel::onNoteClicked,
                onTransferClicked = viewModel::onTransferClicked,
                badCallItemChecked = viewModel::callFeedbackItemChecked,
                submitFeedback = viewModel::onSubmitFeedbackClicked,
                onClickClose = viewModel::onClickClose,
                dialChar = viewModel::sendDigits,
                onClickGood = viewModel::onClickGoodCall,
                onClickBad = viewModel::onClickBadCall,
                onBackPressed = { activity?.finish() })
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onResume() {
        super.onResume()

        viewModel.observableEvents.observe(viewLifecycleOwner) { event: FragmentUIEvent<ActiveCallFragment> ->
            event.execute(
                this, findNavController()
            )
        }
        // A missing key reads as false and null arguments give null, so both still trigger
        // checkForCalls; only an explicit true skips it.
        if (arguments?.getBoolean(ARG_OUTBOUND) != true)
            viewModel.checkForCalls()
    }

    override fun onPause() {
        // Observers are registered with the view lifecycle owner in onResume
        viewModel.observableEvents.removeObservers(viewLifecycleOwner)
        // This runs on every pause, before super.onPause, so disconnected calls are removed
        // whenever the screen leaves the foreground.
        viewModel.removeDisconnectedTwilioCalls()
        super.onPause()
    }

}
