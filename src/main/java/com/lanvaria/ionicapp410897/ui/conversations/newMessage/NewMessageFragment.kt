/*
 * Hosts the new message Compose screen and runs the one-off events that its view model emits.
 * onCreateView draws NewMessageScreen from the view model's observable model. onStart reads the
 * reviews flag from the fragment arguments and passes it to the view model. Between onResume and
 * onPause, each emitted event is executed with this fragment and its NavController, and the
 * navigation events in this package do their work at that point.
 */
package com.lanvaria.ionicapp410897.ui.conversations.newMessage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.lanvaria.ionicapp410897.ui.conversations.newMessage.compose.NewMessageScreen
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NewMessageFragment : Hilt_NewMessageFragment() {

    /**
     * Scoped to this fragment by viewModels(), so the screen and the lifecycle callbacks share one
     * instance.
     */
    internal val viewModel : NewMessageViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = content {
        AppTheme {
            // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED
            // and recomposes when the model changes.
            val state by viewModel.observableModel.collectAsStateWithLifecycle()

            NewMessageScreen(
                viewModel = viewModel,
                model = state,
                onBackPressed = { findNavController().popBackStack() },
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Missing arguments or a missing key both give false. This incoming key differs from
        // FROM_REVIEWS_REQUEST_REVIEW, which the outgoing events write.
        val fromReviews = arguments?.getBoolean(ARG_FROM_REVIEWS_FLAG) ?: false
        // Runs on every start, including a return from a later screen, so the view model gets the
        // flag each time.
        viewModel.onStart(fromReviews)
    }

    override fun onResume() {
        super.onResume()
        // Observing only while resumed keeps events from navigating when the fragment is paused.
        viewModel.eventObservable.observe(
            this@NewMessageFragment
        ) {
            it.execute(fragment = this@NewMessageFragment, navController = findNavController())
        }
    }

    override fun onPause() {
        // Detaches before super.onPause so that no event runs once the fragment starts pausing.
        viewModel.eventObservable.removeObservers(this@NewMessageFragment)
        super.onPause()
    }

    companion object {
        const val ARG_FROM_REVIEWS_FLAG = "FROM_REVIEWS_FLAG"
    }
}
