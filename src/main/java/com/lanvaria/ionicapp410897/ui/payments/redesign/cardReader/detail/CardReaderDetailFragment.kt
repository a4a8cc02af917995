/*
 * Hosts the card reader detail Compose screen and sends its back, update and disconnect actions to
 * CardReaderDetailViewModel. The screen redraws from the view model's state flow, collected only
 * while the lifecycle is at least STARTED. One-off events run against this fragment and its
 * NavController.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CardReaderDetailFragment : Hilt_CardReaderDetailFragment() {

    private val viewModel by viewModels<CardReaderDetailViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = content {
        AppTheme {
            // System back is intercepted as well, so both it and the app bar's back go through the
            // view model's onBackPressed rather than popping directly.
            BackHandler { viewModel.onBackPressed() }
            val state by viewModel.observableState.collectAsStateWithLifecycle()
            CardReaderDetailScreen(
                state = state,
                onBackPressed = viewModel::onBackPressed,
                onUpdateClicked = viewModel::onUpdateClicked,
                onDisconnectClicked = viewModel::onDisconnectClicked,
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Null events are skipped; the observer exists only between onResume and onPause.
        viewModel.eventObservable.observe(this) { it?.execute(this, findNavController()) }
    }

    override fun onPause() {
        viewModel.eventObservable.removeObservers(this)
        super.onPause()
    }
}
