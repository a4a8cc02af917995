/*
 * Shows the call-transfer UI in Compose, either as a dial pad or as a list of transfer targets,
 * depending on the shared view model's state. The fragment passes the location uid to the model
 * when it starts. It then renders whichever screen the model's state selects and forwards user
 * actions back to the model. One-off events from the model run with the fragment and its nav
 * controller.
 */
package com.lanvaria.ionicapp410897.ui.phones.transfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.activityViewModels
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore
import com.lanvaria.ionicapp410897.ui.phones.transfer.composables.TransferCallDialPad
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@KoverIgnore
@AndroidEntryPoint
class TransferFragment : Hilt_TransferFragment() {

    /**
     * The model is scoped to the activity, so other fragments in the same activity get this same
     * instance and its state.
     */
    private val viewModel by activityViewModels<TransferViewModel>()

    override fun onStart() {
        super.onStart()
        // This runs on every start, not only the first, so the model gets the argument again after
        // the fragment returns to the foreground. It is null when no argument was given.
        viewModel.onStart(arguments?.getString(ARG_LOCATION_UID))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = content {
        AppTheme {
            val model by viewModel.observableModel.collectAsStateWithLifecycle()
            // Closing the dial pad sets this flag to false, which swaps back to the target list.
            if (model.showDialer) {
                TransferCallDialPad(modifier = Modifier.fillMaxSize(),
                    dialerText = model.dialerText,
                    device = model.matchingDialerTarget,
                    extensionNotFound = model.showInvalidExtension,
                    invalidNumber = model.showInvalidNumberMessage,
                    onCloseClicked = { viewModel.onShowDialer(false) },
                    onKeyPadButton = viewModel::onKeyPadPress,
                    onBackspaceClicked = viewModel::onKeyPadBackPress,
                    onTransferClicked = viewModel::onDialPadTransferClick)
            } else {
                TransferScreen(modifier = Modifier.fillMaxSize(),
                    model = model,
                    onNavIconPressed = { findNavController().navigateUp() },
                    onDialPadActionClicked = { viewModel.onShowDialer(true) },
                    onTransferToDevice = { device ->
                        viewModel.onTransferClicked(device as TransferTarget)
                        viewModel.saveToRecentTransfer(device)
                    },
                    onSearchTextChange = viewModel::onSearchTextChanged)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The observer is bound to the view lifecycle, so it stops receiving events once the view
        // is destroyed.
        viewModel.observableEvents.observe(viewLifecycleOwner) { event ->
            event.execute(this, findNavController())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This removes only observers registered with the fragment itself as owner.
        viewModel.observableEvents.removeObservers(this)
    }

    companion object {
        const val ARG_LOCATION_UID = "arg:locationUid"
    }
}
