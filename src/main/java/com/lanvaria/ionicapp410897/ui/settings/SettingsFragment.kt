/*
 * Shows SettingsScreen in Compose inside an injected fragment, with back mapped to popping the nav
 * stack. Each event from the view model runs against this fragment and its nav controller.
 */
package com.lanvaria.ionicapp410897.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.navigation.fragment.findNavController
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@KoverIgnore
@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {

    private val viewModel: SettingsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ) = content {
        AppTheme {
            SettingsScreen(viewModel) { findNavController().popBackStack() }
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Registered on every resume and removed in onPause, so events run only while the fragment
        // is resumed and observers never pile up.
        viewModel.eventObservable.observe(this) {
            it.execute(this, findNavController())
        }
    }

    override fun onPause() {
        viewModel.eventObservable.removeObservers(this)
        super.onPause()
    }
}
