/*
 * Hosts the reviews screen in Compose: the view model's state drives ReviewsScreen, and its events
 * run against this fragment and its nav controller only between resume and pause. Each resume also
 * passes the fragment arguments to the view model.
 */
package com.lanvaria.ionicapp410897.ui.reviews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@KoverIgnore
class ReviewsFragment : Hilt_ReviewsFragment() {

    private val viewModel by viewModels<ReviewsViewModel>()

    companion object {
        const val CREATED_REVIEW_RESPONSE = "CREATED_REVIEW_RESPONSE"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView {
        return content {
            // collectAsStateWithLifecycle stops collecting when the lifecycle drops below STARTED,
            // so the screen recomposes from state only while visible.
            val vmState by viewModel.observableModel.collectAsStateWithLifecycle()
            AppTheme {
                ReviewsScreen(vmState, viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.eventObservable.observe(this@ReviewsFragment) { event: FragmentUIEvent<ReviewsFragment> ->
            event.execute(this@ReviewsFragment, findNavController())
        }
        // Called after the observer is attached, so an event the view model emits here reaches
        // this fragment.
        viewModel.resumeFromReviewDetail(arguments)
    }

    override fun onPause() {
        // Detaching on pause pairs with attaching on resume, so repeated resumes never stack
        // duplicate observers.
        viewModel.eventObservable.removeObservers(this@ReviewsFragment)
        super.onPause()
    }
}
