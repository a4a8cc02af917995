/*
 * Shows the scheduled-messages screen as Compose content inside a Hilt-injected fragment, drawing
 * the view model's state and sending each user action to the view model or the back stack. Start
 * and resume are passed on to the view model, and one-off UI events are observed only between
 * onResume and onPause, each run against this fragment and its nav controller.
 */
package com.lanvaria.ionicapp410897.ui.scheduledMessages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ScheduledMessagesFragment : Hilt_ScheduledMessagesFragment() {

    private val viewModel: ScheduledMessagesViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return content {
            AppTheme {
                // Collection is lifecycle-aware, so it pauses while the fragment is below STARTED,
                // and each new state recomposes the screen.
                val model = viewModel.observableModel.collectAsStateWithLifecycle().value
                ScheduledMessagesScreen(
                    state = model,
                    actions = ScheduledMessagesActions(
                        findNavController()::popBackStack,
                        viewModel::fetchNextPage,
                        viewModel::onClickNewMessageFab,
                        viewModel::onScheduledMessageClicked,
                        viewModel::onDeleteScheduledMessage,
                        viewModel::onDeleteMessageConfirmed,
                        viewModel::onDeleteScheduledMessageCanceled,
                    )
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onResume() {
        super.onResume()
        viewModel.eventObservable.observe(this) { event: FragmentUIEvent<ScheduledMessagesFragment> ->
            event.execute(this, findNavController())
        }
        viewModel.onResume()
    }

    override fun onPause() {
        // Removing the observers here pairs with the observe call in onResume, so events run only
        // while the fragment is resumed.
        viewModel.eventObservable.removeObservers(this)
        super.onPause()
    }
}
