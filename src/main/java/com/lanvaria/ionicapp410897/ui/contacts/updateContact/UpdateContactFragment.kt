/*
 * Shows the update-contact Compose screen inside a fragment. On a fresh creation the view model
 * loads the contact from the fragment arguments, the screen's back callback pops the back stack,
 * and view-model events are carried out only between onResume and onPause.
 */
package com.lanvaria.ionicapp410897.ui.contacts.updateContact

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
class UpdateContactFragment : Hilt_UpdateContactFragment() {

    /**
     * viewModels() scopes the view model to this fragment, so it outlives configuration
     * re-creation.
     */
    internal val viewModel: UpdateContactViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model keeps the loaded contact across re-creation, so it is read only once.
        if (savedInstanceState == null) viewModel.getContactInformation(arguments)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            AppTheme {
                UpdateContactScreen(viewModel) { findNavController().popBackStack() }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A new observer is attached on each resume, and LiveData hands it the newest value, so an
        // event posted while paused runs on the next resume.
        viewModel.eventObservable.observe(this) { event -> event.execute(this, findNavController()) }
    }

    override fun onPause() {
        // Removed before super.onPause so that no event runs navigation once the fragment is
        // pausing.
        viewModel.eventObservable.removeObservers(this)
        super.onPause()
    }
}
