/*
 * Hosts the bank selection Compose screen, themed with AppTheme, and carries out the view model's
 * one-off events. The screen's back callback pops the navigation back stack directly, and every
 * onStart is forwarded to the view model's onStart.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.billingDetails.billingDetailsSelections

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
class BankSelectionFragment : Hilt_BankSelectionFragment() {

    private val viewModel: BankSelectionViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            AppTheme {
                BankSelectionScreen(viewModel) { findNavController().popBackStack() }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Events are observed only from onResume until onPause removes the observer, so they run
        // against a resumed fragment and its NavController, and each resume adds one fresh
        // observer.
        viewModel.eventObservable.observe(this) {
            it.execute(this, findNavController())
        }
    }

    override fun onPause() {
        viewModel.eventObservable.removeObservers(this)
        super.onPause()
    }
}
