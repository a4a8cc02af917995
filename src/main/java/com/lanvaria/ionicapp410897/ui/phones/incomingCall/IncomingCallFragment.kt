/*
 * Shows an incoming-call screen built with Compose, drawing edge to edge behind a transparent
 * status bar while the fragment's view exists and restoring the window when the view is destroyed.
 * The view model supplies the screen state as a flow, collected with lifecycle awareness, and
 * receives every button action and back press. Between resume and pause, the fragment also
 * observes the view model's events and runs each one against itself and its navigation controller.
 */
package com.lanvaria.ionicapp410897.ui.phones.incomingCall

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@KoverIgnore
@AndroidEntryPoint
class IncomingCallFragment : Hilt_IncomingCallFragment() {

    /**
     * Saved before the bar is made transparent; stays null if there was no activity window, and
     * then onDestroyView leaves the bar color unchanged.
     */
    private var originalStatusBarColor: Int? = null

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val window = activity?.window
        if (window != null) {
            originalStatusBarColor = window.statusBarColor
            setFullscreen(window)
        }

        // Tied to viewLifecycleOwner, so the callback is dropped with the view; while it is
        // enabled, back presses go to the view model instead of the default handling.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.onBackPressed()
                }
            })


        return ComposeView(requireContext()).apply {
            setContent {
                val observableModel = viewModel.observableModel.collectAsStateWithLifecycle()

                AppTheme {
                    IncomingCallScreen(
                        model = observableModel.value,
                        onAccept = viewModel::onAccept,
                        onHoldAndAccept = viewModel::onHoldAndAccept,
                        onEndAndAccept = viewModel::onEndAndAccept,
                        onReject = viewModel::onReject,
                        onContactClicked = viewModel::onContactClicked,
                        onNoteClicked = viewModel::onNoteClicked,
                        onTextClicked = viewModel::onTextClicked
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Added on every resume and removed in onPause, so at most one observer exists and events
        // run only while the fragment is in the foreground.
        viewModel.observableEvents.observe(viewLifecycleOwner) { event ->
            event.execute(this, findNavController())
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.observableEvents.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val window = activity?.window
        if (window != null) {
            unsetFullscreen(window)
        }
    }

    private fun setFullscreen(window: Window) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT

        // Lets the window lay out beyond the screen bounds, so content can extend under the system
        // bars.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    private fun unsetFullscreen(window: Window) {
        WindowCompat.setDecorFitsSystemWindows(window, true)

        // Restores the color saved in onCreateView, and only if one was saved.
        originalStatusBarColor?.let { window.statusBarColor = it }

        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    /**
     * Created lazily on first access and scoped to this fragment.
     */
    private val viewModel by viewModels<IncomingCallViewModel>()
}
