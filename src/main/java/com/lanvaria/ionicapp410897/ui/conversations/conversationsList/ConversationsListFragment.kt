/*
 * Hosts the conversations list as a Compose screen and forwards the fragment's lifecycle callbacks
 * to a view model shared with the activity. Incoming messages are collected only while the
 * fragment is started, and navigation events are observed only between resume and pause. A review
 * prompt stream, collected once the view exists, can open the in-app review flow.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore
import com.lanvaria.ionicapp410897.domain.inbox.InboxHeader
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.utils.InAppRatingWrapper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@KoverIgnore
@AndroidEntryPoint
class ConversationsListFragment : Hilt_ConversationsListFragment() {

    companion object {
        const val ARG_CONVERSATION_LIST = "arg:ConversationList"

        // DND
        const val ARG_SHOW_DND_DIALOG = "arg:ShowDndDialog"
    }

    @Inject
    lateinit var inAppRatingWrapper: InAppRatingWrapper

    /**
     * Scoped to the host activity, so other fragments of that activity get this same instance and
     * its state.
     */
    private val viewModel: ConversationsListViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws if the fragment has no arguments; a missing flag reads as false.
        viewModel.onCreate(requireArguments().getBoolean(ARG_SHOW_DND_DIALOG))

        lifecycleScope.launch {
            // Collection is cancelled when the fragment drops below STARTED and restarts on the
            // next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.incomingMessagesFlow.collect { event ->
                        viewModel.onIncomingMessage(event.inboxUid)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    ConversationsListScreen(viewModel)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.launch {
            // Runs before the collection below starts, in the same coroutine.
            viewModel.checkPromptInAppReview()
            viewModel.showInAppReview.collect { prompt ->
                if (prompt) {
                    activity?.let {
                        inAppRatingWrapper.showInAppReview(it, this@launch)
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onResume() {
        super.onResume()

        // Registered on each resume and removed in onPause, so events run only while resumed and
        // observers do not pile up.
        viewModel.eventObservable.observe(this) { event ->
            event.execute(this@ConversationsListFragment, findNavController())
        }

        viewModel.onResume(
            requireArguments().getParcelable<InboxHeader>(ARG_CONVERSATION_LIST)
        )
    }

    override fun onPause() {
        viewModel.eventObservable.removeObservers(this)
        viewModel.onPause()
        super.onPause()
    }
}
