/*
 * Shows calls on hold in a Compose screen hosted by this fragment. It renders
 * ActiveCallViewModel's observable model and sends taps back to it. Choosing a call or pressing
 * back pops the navigation back stack.
 */
package com.lanvaria.ionicapp410897.ui.phones.holdList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore
import com.lanvaria.ionicapp410897.ui.phones.activeCall.ActiveCallViewModel
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@KoverIgnore
class HoldListFragment : Hilt_HoldListFragment() {

    /**
     * viewModels() scopes this view model to the fragment, not the activity.
     */
    private val viewModel by viewModels<ActiveCallViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Collection runs only while the lifecycle is at least STARTED, and each new model
                // value triggers recomposition.
                val model = viewModel.observableModel.collectAsStateWithLifecycle().value
                AppTheme {
                    // The view model is told about the chosen call before the back stack is
                    // popped.
                    HoldListScreen(
                        callsOnHold = model.callsOnHold,
                        onCallClicked = { callId ->
                            viewModel.onCallOnHoldClicked(callId = callId)
                            findNavController().popBackStack()
                        },
                        onBackPressed = { findNavController().popBackStack() },
                    )
                }
            }
        }
    }
}
