/*
 * Hosts the team chat details screen as Compose content inside a fragment. It hands the screen
 * this fragment's view model and the activity's back action, all wrapped in the app theme.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@KoverIgnore()
@AndroidEntryPoint
class TeamchatDetailsFragment : Hilt_TeamchatDetailsFragment() {
    /**
     * Scoped to this fragment, so the view model, with its snapshot of the conversation, lasts as
     * long as the fragment.
     */
    private val viewModel: TeamchatDetailsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // Back navigation goes to the host activity's onBackPressed, passed as a
                    // function reference.
                    TeamchatDetailsScreen(viewModel, requireActivity()::onBackPressed)
                }
            }
        }
    }
}
