/*
 * Hosts the contact-support Compose screen and runs the one-off events its view model publishes,
 * such as opening the dialer.
 */
package com.lanvaria.ionicapp410897.ui.settings.contactSupport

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
class ContactSupportFragment : Hilt_ContactSupportFragment() {

    private val viewModel: ContactSupportViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // The screen's back action hands off to the host activity's back handling.
                    ContactSupportScreen(viewModel, requireActivity()::onBackPressed)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Observing starts in onResume and stops in onPause, so events run only while this
        // fragment is resumed, with this fragment as the target of startActivity.
        viewModel.eventObservable.observe(this) {
            it.execute(this, findNavController())
        }
    }

    override fun onPause() {
        viewModel.eventObservable.removeObservers(this)
        super.onPause()
    }
}
