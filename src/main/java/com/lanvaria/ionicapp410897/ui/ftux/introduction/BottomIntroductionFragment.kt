/*
 * Renders FTUXScreen in Compose under AppTheme. The back action is wired to the view model's
 * onFinish rather than to navigation. The view model is told on each start, and its events run
 * against this fragment and the NavController only while the fragment is resumed.
 */
package com.lanvaria.ionicapp410897.ui.ftux.introduction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.navigation.fragment.findNavController
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

/**
 * The introduction tour shown once after the first sign-in; finishing it returns to the inbox.
 */
@KoverIgnore
@AndroidEntryPoint
class BottomIntroductionFragment : Hilt_BottomIntroductionFragment() {
    private val viewModel: BottomIntroductionViewModel by viewModels()

    /**
     * The opt-in accepts the experimental animation API used by this override's content.
     */
    @OptIn(ExperimentalAnimationApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = content {
        AppTheme {
            // viewModel::onFinish is a bound reference, so a back press calls onFinish on this
            // same view-model instance.
            FTUXScreen(viewModel = viewModel, onBackPressed = viewModel::onFinish)
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Events run only while resumed; onPause removes the observer so resumes never stack them.
        viewModel.eventObservable.observe(this) { event ->
            event.execute(this, findNavController())
        }
    }

    override fun onPause() {
        // Observers are removed before super.onPause, so nothing runs after pausing starts.
        viewModel.eventObservable.removeObservers(this)
        super.onPause()
    }
}
