/*
 * Hosts the chargeback protection screen in Compose, backed by a view model scoped to this
 * fragment. Item loading starts in onCreate. The screen redraws from the view model's observable
 * state, and each user action is forwarded to the view model, system back included. Events the
 * view model emits are run against this fragment and its nav controller only between onResume and
 * onPause.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.chargebackProtection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@KoverIgnore
@AndroidEntryPoint
class ChargebackProtectionFragment : Hilt_ChargebackProtectionFragment() {

    private val viewModel: ChargebackProtectionViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called on each onCreate, so a recreated fragment asks for items again even when the view
        // model survived.
        viewModel.fetchItems()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            AppTheme {
                val state by viewModel.observableState.collectAsStateWithLifecycle()
                // Sends system back to the same view model handler as the on-screen back action.
                BackHandler { viewModel.onBackPressed() }
                ChargebackProtectionScreen(
                    state = state,
                    onBackPressed = viewModel::onBackPressed,
                    onNoClicked = viewModel::onNoClicked,
                    onYesClicked = viewModel::onYesClicked,
                    onSelectAllClicked = viewModel::onSelectAllClicked,
                    onItemClicked = viewModel::onItemClicked,
                    onContinueClicked = viewModel::onContinueClicked
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered on resume and removed on pause, so events only execute while the fragment is
        // resumed.
        viewModel.eventObservable.observe(this) {
            it.execute(this, findNavController())
        }
    }

    override fun onPause() {
        viewModel.eventObservable.removeObservers(this)
        super.onPause()
    }
}
