/*
 * Hosts a Compose screen that asks the user to enable notifications, wiring its button to the view
 * model's permission request and its back action to the activity's back dispatcher. The view model
 * hears of every start, and its events are observed only between resume and pause, each run
 * against this fragment and its nav controller.
 */
package com.lanvaria.ionicapp410897.ui.conversations.enableNotifications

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
class EnableNotificationsFragment : Hilt_EnableNotificationsFragment() {

    private val viewModel: EnableNotificationsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    EnableNotificationsScreen(
                        onClickEnableNotifications = viewModel::requestNotificationPermission,
                        onBackPressed = requireActivity().onBackPressedDispatcher::onBackPressed
                    )
                }
            }
        }

    override fun onStart() {
        super.onStart()
        // Called on every start; the view model records a timestamp each time but adds its
        // permission observer only once.
        viewModel.onStart()
    }

    override fun onResume() {
        super.onResume()
        // A new LiveData observer receives the value already held, so an event published while
        // paused runs on the next resume.
        viewModel.eventObservable.observe(this) { it.execute(this, findNavController()) }
    }

    override fun onPause() {
        // Removed before super.onPause so no event runs once the fragment leaves the foreground.
        viewModel.eventObservable.removeObservers(this)
        super.onPause()
    }
}
