/*
 * Shows a taxes and fees Compose screen, sending close clicks to a direct back-stack pop and the
 * other callbacks to the view model. The view model is scoped to this fragment and gets start() on
 * every resume. Its events are then observed and run against this fragment and its nav controller
 * until pause removes the observer.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.taxes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@KoverIgnore
@AndroidEntryPoint
class TaxesAndFeesFragment : Hilt_TaxesAndFeesFragment() {

    private val viewModel: TaxesAndFeesViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            AppTheme {
                TaxesAndFeesScreen(
                    onCloseClicked = ::close,
                    onSelectLocationClicked = viewModel::navigateToLocationList,
                    onServiceChecked = viewModel::onServiceChecked,
                    viewModel = viewModel,
                    navigateBack = viewModel::navigateBack
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.start()
        // Each resume adds a new observer here. The removal in onPause keeps only one active at a
        // time, so each event runs once.
        viewModel.eventObservable.observe(this) { event ->
            event.execute(this, findNavController())
        }
    }

    override fun onPause() {
        viewModel.eventObservable.removeObservers(this)
        super.onPause()
    }

    private fun close() {
        findNavController().popBackStack()
    }

    companion object {
        const val RESULT_WITH_LOCATION = "result:withLocation"
        const val ARG_LOCATION_SELECTED = "arg:locationSelected"
    }
}
