/*
 * Hosts the review-sharing Compose screen in a Fragment. Its arguments go to the view model once,
 * in onCreate. The screen redraws from the view model's state. One-off events run against this
 * fragment and its nav controller only between onResume and onPause.
 */
package com.lanvaria.ionicapp410897.ui.reviews.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ShareReviewFragment : Hilt_ShareReviewFragment() {

    private val viewModel: ShareReviewViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate rather than onCreateView, so recreating the view does not pass the
        // arguments again.
        viewModel.initialize(arguments)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // Collection pauses while the lifecycle is below STARTED, so no state is gathered in
            // the background.
            val viewState by viewModel.observableState.collectAsStateWithLifecycle()
            AppTheme {
                ShareReviewScreen(
                    state = viewState,
                    onBackPressed = requireActivity().onBackPressedDispatcher::onBackPressed,
                    share = viewModel::share
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The fragment itself is the owner, not the view lifecycle. Together with removal in
        // onPause, events only run while resumed.
        viewModel.eventObservable.observe(this) { event ->
            event.execute(this, findNavController())
        }
    }

    override fun onPause() {
        // Removed before super.onPause so no event can run against a pausing fragment.
        viewModel.eventObservable.removeObservers(this)
        super.onPause()
    }

    /**
     * Keys under which callers put the share arguments into the fragment's bundle.
     */
    companion object {
        const val ARG_LOCATION_UID = "arg:locationUid"
        const val ARG_RATING = "arg:rating"
        const val ARG_AUTHOR = "arg:author"
        const val ARG_TEXT = "arg:text"
    }
}
