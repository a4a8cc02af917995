/*
 * Shows the phones freemium first-run screen in Compose, drawing it from the view model's
 * observable state and passing its close, get-started and continue callbacks straight to the view
 * model. Each time the fragment resumes it recomputes whether notification and microphone
 * permissions still need to be requested and stores both flags on the view model. Navigation
 * events from the view model are handled only between onResume and onPause, each running against
 * this fragment and its NavController.
 */
package com.lanvaria.ionicapp410897.ui.phones.freemium.ftux

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.app.ActivityCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.lanvaria.ionicapp410897.ui.MainActivity
import com.lanvaria.ionicapp410897.ui.common.NativeBarsPainter
import com.lanvaria.ionicapp410897.ui.common.NativeBarsPainterImpl
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PhonesFreemiumFtuxFragment :
    Hilt_PhonesFreemiumFtuxFragment(), NativeBarsPainter by NativeBarsPainterImpl() {

    private val viewModel by viewModels<PhonesFreemiumViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Set up before the view is returned, so the custom system bar colors apply from the
        // screen's first frame.
        enableCustomNativeBarColors(this)

        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // Collection pauses while the lifecycle is below STARTED, so the screen only
                    // recomposes from state emitted while it is visible.
                    val state by viewModel.observableState.collectAsStateWithLifecycle()

                    PhonesFreemiumScreen(
                        state = state,
                        onCloseClicked = viewModel::onBackPressed,
                        onGetStartedClicked = viewModel::onGetStartedClicked,
                        onContinueClicked = viewModel::onContinueClicked,
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // True only on API 33 or newer, where POST_NOTIFICATIONS is a runtime permission, and only
        // when it is not yet granted.
        viewModel.askNotificationPermission = Build.VERSION.SDK_INT >= 33 &&
            ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS,
            ) != PackageManager.PERMISSION_GRANTED

        // If the host is not a MainActivity, the elvis yields false, which is negated to true, so
        // the microphone step is still requested.
        viewModel.askMicrophonePermission =
            !((activity as? MainActivity)?.hasPhonesPermissions(requireContext()) ?: false)

        // A new observer is added on every resume, which is why onPause removes it.
        viewModel.eventObservable.observe(this) { event ->
            event.execute(this, findNavController())
        }
    }

    override fun onPause() {
        // Without this removal, each pause and resume cycle would add another observer and run
        // each event more than once.
        viewModel.eventObservable.removeObservers(this)
        super.onPause()
    }
}
