/*
 * Hosts the notification settings screen in Compose, feeding it the view model's state and wiring
 * each user action to a view-model method reference. onStart is forwarded as is. onResume also
 * passes whether the system currently allows this app's notifications, re-read on every resume,
 * including on return from system settings. A survey message found in the back stack entry's saved
 * state reaches the view model once.
 */
package com.lanvaria.ionicapp410897.ui.settings.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore
import com.lanvaria.ionicapp410897.dailyfollowupsurvey.DailyFollowUpSurveyFragment
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@KoverIgnore
@AndroidEntryPoint
class NotificationSettingsFragment : Hilt_NotificationSettingsFragment() {

    private val viewModel: NotificationSettingsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ) = content {
        AppTheme {
            // Collection stops when the lifecycle drops below STARTED, so state emitted in the
            // background is not drawn until the screen returns.
            val state by viewModel.observableState.collectAsStateWithLifecycle()
            NotificationSettingsScreen(
                state = state,
                onBackPressed = { findNavController().popBackStack() },
                switchChanged = viewModel::switchChanged,
                navigateToSettings = viewModel::onOpenDeviceSettings,
                resetConnection = viewModel::resubscribeToNotifications,
                cancelResetting = viewModel::cancelResubscribing,
                onSnackbarDisplayed = viewModel::onSnackbarDisplayed,
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The survey leaves its thank-you message here when it closes (CloseEvent).
        val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle ?: return
        savedStateHandle.getLiveData<String>(DailyFollowUpSurveyFragment.SURVEY_COMPLETE_SAVE_STATE_HANDLE)
            .observe(viewLifecycleOwner) { message ->
                savedStateHandle.remove<String>(DailyFollowUpSurveyFragment.SURVEY_COMPLETE_SAVE_STATE_HANDLE)
                // Runs after the key is removed, so a recreated view that observes the key again
                // does not receive the same message a second time.
                viewModel.onShowSurveyCompleteSnackbar(message)
            }
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onResume() {
        super.onResume()
        viewModel.observableEvents.observe(this) {
            it.execute(this, findNavController())
        }
        viewModel.onResume(NotificationManagerCompat.from(requireContext()).areNotificationsEnabled())
    }

    override fun onPause() {
        viewModel.observableEvents.removeObservers(this)
        super.onPause()
    }
}
