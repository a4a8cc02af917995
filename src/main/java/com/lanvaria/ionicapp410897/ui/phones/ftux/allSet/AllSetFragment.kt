/*
 * Renders the all-set screen in Compose by passing the view model's name and its closeFtux
 * callback to AllSetRoute. One-shot events from the view model run against this fragment and its
 * NavController, and only while the fragment is resumed: the observer is added in onResume and
 * removed in onPause.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.allSet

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
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import dagger.hilt.android.AndroidEntryPoint

@KoverIgnore
@AndroidEntryPoint
class AllSetFragment : Hilt_AllSetFragment(), NativeBarsPainter by NativeBarsPainterImpl() {
    private val viewModel: AllSetViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The NativeBarsPainterImpl delegate handles this, and it runs before the ComposeView is
        // built.
        enableCustomNativeBarColors(this)

        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // collectAsStateWithLifecycle stops collecting when the lifecycle drops below
                    // STARTED, so the screen only recomposes on state updates while it is visible.
                    val viewState by viewModel.observableViewState.collectAsStateWithLifecycle()

                    AllSetRoute(
                        viewState.name,
                        viewModel::closeFtux,
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The fragment is the lifecycle owner here, and the matching removal in onPause stops
        // observers from piling up over repeated resume cycles.
        viewModel.eventObservable.observe(this) { event: FragmentUIEvent<AllSetFragment> ->
            event.execute(this, findNavController())
        }
    }

    override fun onPause() {
        viewModel.eventObservable.removeObservers(this)
        super.onPause()
    }
}
