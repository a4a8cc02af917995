/*
 * Shows one review's detail screen in Compose and passes every user action on that screen to
 * ReviewDetailViewModel. The review is loaded once from the fragment arguments when the fragment
 * is created. The screen redraws from the view model's observable state. One-shot UI events, such
 * as navigation, are observed only between onResume and onPause.
 */
package com.lanvaria.ionicapp410897.ui.reviews.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import dagger.hilt.android.AndroidEntryPoint

@KoverIgnore
@AndroidEntryPoint
class ReviewDetailFragment : Hilt_ReviewDetailFragment() {

    companion object {
        const val ARG_REVIEW_OBJECT = "REVIEW_OBJECT_KEY"
        const val ARG_REVIEW_UID = "reviewUid"
    }

    private val viewModel: ReviewDetailViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        // State is collected with the view lifecycle, so collection pauses whenever the view drops
        // below STARTED.
        return content {
            AppTheme {
                ReviewsDetailScreen(
                    viewModel.observableModel.collectAsStateWithLifecycle().value,
                    viewModel::onTemplateClicked,
                    viewModel::onSendClicked,
                    viewModel::searchTemplates,
                    viewModel::textFieldValueChanged,
                    viewModel::onNavigateBack,
                    viewModel.composerMessage,
                    viewModel::onShareClicked
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs in onCreate rather than onCreateView, so recreating the view from the back
        // stack does not load the review again.
        viewModel.getReview(arguments)
    }

    override fun onResume() {
        super.onResume()

        // The fragment itself is the lifecycle owner here, and each event gets the fragment and
        // its NavController to act on.
        viewModel.eventObservable.observe(this) { event: FragmentUIEvent<ReviewDetailFragment> ->
            event.execute(this, findNavController())
        }
    }

    override fun onPause() {
        // Removing the observer here means events are handled only while resumed, and the next
        // onResume does not add a second observer.
        viewModel.eventObservable.removeObservers(this)

        super.onPause()
    }
}
