/*
 * Shows a lead's details with Compose: the view collects the view model's observable state, draws
 * LeadDetailsScreen inside AppTheme and pops the back stack when the screen's callback fires. On
 * every start it reads the lead uid and contact name from the arguments and passes them to
 * getLead.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.leadDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@KoverIgnore
@AndroidEntryPoint
class LeadDetailsFragment : Hilt_LeadDetailsFragment() {
    companion object {
        const val ARG_LEAD_UID = "leadUid"
        const val ARG_LEAD_CONTACT_NAME = "arg:contactName"
    }

    private val viewModel: LeadDetailsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = content {
        // Collection runs only while the lifecycle is at least STARTED, so emissions after the
        // onStart request are redrawn.
        val state by viewModel.observableState.collectAsStateWithLifecycle()

        AppTheme {
            LeadDetailsScreen(state) {
                findNavController().popBackStack()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Each value is null when arguments or its key is missing and is passed on unchanged;
        // because this runs in onStart, getLead is called again on every return to the foreground.
        val leadUid = arguments?.getString(ARG_LEAD_UID)
        val contactName = arguments?.getString(ARG_LEAD_CONTACT_NAME)
        viewModel.getLead(leadUid, contactName)
    }
}
