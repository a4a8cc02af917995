/*
 * Shows the payment contact picker as a Compose screen inside a fragment. SelectContactRoute draws
 * from the shared view model, and its back callback pops the nav stack. Events from the view model
 * run against this fragment and its nav controller only between onResume and onPause.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.contact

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
class SelectContactFragment : Hilt_SelectContactFragment() {

    private val viewModel: PaymentSelectContactViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            AppTheme {
                SelectContactRoute(viewModel = viewModel) {
                    findNavController().popBackStack()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
        // The observer is added on every resume and removed in onPause, so repeated resumes do not
        // stack observers and no event runs while the fragment is paused.
        viewModel.eventObservable.observe(this) { event ->
            event.execute(this, findNavController())
        }
    }

    override fun onPause() {
        viewModel.eventObservable.removeObservers(this)
        super.onPause()
    }
}
