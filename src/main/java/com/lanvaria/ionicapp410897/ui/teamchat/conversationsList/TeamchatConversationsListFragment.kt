/*
 * Hosts a Compose screen in a fragment, sharing one fragment-scoped view model between the screen
 * and the fragment's event handling. The screen is built in onCreateView, while the view model's
 * event stream is observed only between onResume and onPause, and each event runs with this
 * fragment and its navigation controller.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversationsList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@KoverIgnore
class TeamchatConversationsListFragment : Hilt_TeamchatConversationsListFragment() {

  private val viewModel: TeamchatConversationsListViewModel by viewModels()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    return ComposeView(requireContext()).apply {
      setContent {
        AppTheme {
          TeamchatConversationsListScreen(
            viewModel = viewModel,
            onBackClicked = requireActivity()::onBackPressed,
          )
        }
      }
    }
  }

  override fun onResume() {
    super.onResume()
    viewModel.eventObservable.observe(this) { event ->
      event.execute(fragment = this, navController = findNavController())
    }
    viewModel.onResume()
  }

  override fun onPause() {
    // Removes the observer added in onResume, so repeated resumes do not stack observers and run
    // each event more than once.
    viewModel.eventObservable.removeObservers(this)
    super.onPause()
  }
}
