/*
 * Hosts the transfer-to-location screen. It reads the conversation and location uids from the
 * fragment arguments and hands them to the view model once, in onCreate. It then renders a Compose
 * screen bound to that same view model. Events from the view model's event stream are executed
 * with this fragment and its navigation controller only between onResume and onPause.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.transferToLocation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TransferToLocationFragment : Hilt_TransferToLocationFragment() {

    private val viewModel by viewModels<TransferToLocationViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Either uid is null when missing from the bundle, and a null is passed to the view model
        // unchanged.
        val conversationParamUid: String? = arguments?.getString(ARG_CONVERSATION_ID)
        val locationParamUid: String? = arguments?.getString(ARG_LOCATION_UID)

        viewModel.onCreate(conversationParamUid, locationParamUid)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // A back press on the screen is forwarded to the host activity's
                    // onBackPressed.
                    TransferToLocationScreen(viewModel = viewModel, onBackPressed = requireActivity()::onBackPressed)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // A new observer is registered on every resume. The removeObservers call in onPause keeps
        // these from piling up.
        viewModel.eventObservable.observe(this) {
            it.execute(fragment = this, navController = findNavController())
        }
    }

    override fun onPause() {
        viewModel.eventObservable.removeObservers(this)
        super.onPause()
    }

    companion object {

        /**
         * These are the bundle keys a caller must use when opening this fragment.
         */
        const val ARG_CONVERSATION_ID: String = "arg:conversationId"
        const val ARG_LOCATION_UID: String = "arg:locationUid"

    }

}
