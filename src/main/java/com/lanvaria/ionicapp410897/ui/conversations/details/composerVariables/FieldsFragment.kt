/*
 * Shows the composer-variable fields screen inside a Compose view and runs the one-off UI events
 * published by FieldsViewModel against this fragment. The back action goes to the activity's
 * onBackPressed.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composerVariables

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FieldsFragment: Hilt_FieldsFragment() {

    val viewModel by viewModels<FieldsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme() {
                    FieldsScreen(
                        viewModel = viewModel,
                        onBackPressed = requireActivity()::onBackPressed
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Observing from onResume and removing in onPause means events are only handled while the
        // fragment is resumed. LiveData gives each new observer the latest published event.
        viewModel.observableEvents.observe(this) { event ->
            event.execute(this, findNavController())
        }
    }

    override fun onPause() {
        viewModel.observableEvents.removeObservers(this)
        super.onPause()
    }
}
