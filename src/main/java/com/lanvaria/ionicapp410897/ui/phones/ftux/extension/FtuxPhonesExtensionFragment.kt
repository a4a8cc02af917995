/*
 * Hosts the Compose screen for the extension step. onCreate passes the inbound-call flag from the
 * arguments to the view model, and onCreateView draws the screen in the app theme with that same
 * view model. Between onStart and onPause, each event the view model emits is run against this
 * fragment and its navigation controller.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.extension

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import dagger.hilt.android.AndroidEntryPoint

@KoverIgnore
@AndroidEntryPoint
class FtuxPhonesExtensionFragment : Hilt_FtuxPhonesExtensionFragment() {

    private val viewModel by viewModels<FtuxPhonesExtensionViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing arguments bundle and a missing key both give false, so the view model always
        // receives a definite flag.
        viewModel.setInboundCallStatus(arguments?.getBoolean(KEY_TAKES_INBOUND_CALLS) ?: false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            AppTheme {
                FtuxPhonesShowExtScreen(viewModel = viewModel)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Each event gets the fragment and its navigation controller, so the event itself decides
        // how to act or where to navigate.
        viewModel.eventObservable.observe(this) { it.execute(this, findNavController()) }
    }

    override fun onPause() {
        // Events are not executed while paused; observation is registered again the next time
        // onStart runs.
        viewModel.eventObservable.removeObservers(this)
        super.onPause()
    }

    companion object {
        /**
         * onCreate reads a Boolean under this key from the fragment arguments.
         */
        const val KEY_TAKES_INBOUND_CALLS = "KEY_TAKES_INBOUND_CALLS"
    }
}
