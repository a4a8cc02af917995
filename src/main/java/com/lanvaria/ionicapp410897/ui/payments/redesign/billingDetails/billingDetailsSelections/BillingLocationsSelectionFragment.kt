/*
 * Hosts a Compose billing-location picker inside a fragment, with one view model shared by the
 * screen and the event stream. The screen gets the view model and a back callback. View-model
 * events are observed only between onResume and onPause. Each event runs against this fragment and
 * its nav controller.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.billingDetails.billingDetailsSelections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@KoverIgnore
@AndroidEntryPoint
class BillingLocationsSelectionFragment : Hilt_BillingLocationsSelectionFragment() {

    private val viewModel: BillingDetailsSelectionViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            AppTheme {
                // The back callback finds the nav controller from the ComposeView itself, not from
                // the fragment.
                BillingLocationsSelectionScreen(viewModel) { this@apply.findNavController().popBackStack() }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.eventObservable.observe(this) {
            it.execute(this, findNavController())
        }
    }

    override fun onPause() {
        // Removing by owner here keeps each later resume from adding another observer on top of
        // the previous one.
        viewModel.eventObservable.removeObservers(this)
        super.onPause()
    }
}
