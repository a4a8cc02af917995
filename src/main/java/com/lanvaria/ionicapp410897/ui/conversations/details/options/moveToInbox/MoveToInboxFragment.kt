/*
 * Shows a Compose screen driven by MoveToInboxViewModel and runs that view model's events against
 * this fragment. The arguments go to the view model once in onCreate, and the screen reads the
 * same instance. Events are observed only from onResume until onPause, and each one runs with this
 * fragment and its NavController.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.moveToInbox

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

@KoverIgnore
@AndroidEntryPoint
class MoveToInboxFragment : Hilt_MoveToInboxFragment() {

    /**
     * Keys for the arguments Bundle, which onCreate passes whole to the view model.
     */
    companion object {
        const val ARG_LOCATION_UID = "arg:locationUid"
        const val ARG_INBOX_UID = "arg:inboxUid"
        const val ARG_CONVERSATION_ID = "arg:conversationId"
        const val ARG_CONVERSATION_UID = "arg:conversationUid"
    }

    private val viewModel by viewModels<MoveToInboxViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.onCreate(arguments)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // The screen's back action is routed to the activity's back handling.
                    MoveToInboxScreen(viewModel, requireActivity()::onBackPressed)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.eventObservable.observe(this) { it.execute(this@MoveToInboxFragment, findNavController()) }
    }

    override fun onPause() {
        viewModel.eventObservable.removeObservers(this)
        super.onPause()
    }
}
