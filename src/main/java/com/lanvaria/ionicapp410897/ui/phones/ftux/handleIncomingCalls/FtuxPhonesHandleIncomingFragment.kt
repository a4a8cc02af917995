/*
 * Hosts the incoming-call step of the first-run phone setup in a Compose view, passing it the view
 * model's state and sending its yes, continue and no clicks back to the view model. One-off events
 * from the view model are observed from onStart until onPause, and each is run with this fragment
 * and its navigation controller.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.handleIncomingCalls

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@KoverIgnore
@AndroidEntryPoint
class FtuxPhonesHandleIncomingFragment : Hilt_FtuxPhonesHandleIncomingFragment() {
    private val viewModel by viewModels<HandleIncomingCallsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // collectAsStateWithLifecycle recomposes the screen on each new state and
                    // stops collecting while the lifecycle is below started.
                    FtuxPhonesHandleIncomingScreen(
                        viewModel.observableViewState.collectAsStateWithLifecycle().value,
                        viewModel::clickYes,
                        viewModel::onClickContinue,
                        viewModel::clickNo,
                    )
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The observer is added on every start and removed in onPause, so observers do not pile up
        // across restarts.
        viewModel.eventObservable.observe(this) { event ->
            event.execute(this, findNavController())
        }
    }

    override fun onPause() {
        viewModel.eventObservable.removeObservers(this)
        super.onPause()
    }
}
