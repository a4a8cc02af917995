/*
 * Hosts the freemium setup screen in a fragment. It draws a Compose UI from the view model's state
 * and sends the retry and close taps to the view model. It also runs the view model's one-off
 * events against the navigation controller, but only between onResume and onPause.
 */
package com.lanvaria.ionicapp410897.ui.phones.freemium.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore
import com.lanvaria.ionicapp410897.ui.common.NativeBarsPainter
import com.lanvaria.ionicapp410897.ui.common.NativeBarsPainterImpl
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@KoverIgnore
@AndroidEntryPoint
class PhonesFreemiumSetupFragment : Hilt_PhonesFreemiumSetupFragment(), NativeBarsPainter by NativeBarsPainterImpl() {

    private val viewModel: PhonesFreemiumSetupViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        enableCustomNativeBarColors(this)
        return ComposeView(requireContext()).apply {
            setContent {
                // Collection stops while the fragment's lifecycle is below STARTED, and each new
                // state recomposes the screen.
                val state by viewModel.observableState.collectAsStateWithLifecycle()
                AppTheme {
                    PhonesFreemiumSetupScreen(
                        state = state,
                        onTryAgainClicked = viewModel::onTryAgainClicked,
                        onCloseClicked = viewModel::onCloseClicked,
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The observer is tied to the fragment itself and is added on every resume, so onPause
        // must remove it.
        viewModel.eventObservable.observe(this) {
            it.execute(this, findNavController())
        }
    }

    override fun onPause() {
        // Removing the observer before super.onPause keeps a paused fragment from navigating and
        // stops the next resume from adding a second observer.
        viewModel.eventObservable.removeObservers(this)
        super.onPause()
    }
}
