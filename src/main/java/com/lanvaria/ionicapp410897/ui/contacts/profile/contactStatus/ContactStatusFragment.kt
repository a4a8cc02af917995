/*
 * Hosts the contact status screen in a Compose view and hands it the navigation arguments through
 * the view model before composing. One-shot events from the view model are observed only between
 * onResume and onPause, and each one runs against this fragment and its nav controller.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile.contactStatus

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
class ContactStatusFragment : Hilt_ContactStatusFragment() {
    val viewModel: ContactStatusViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs before the ComposeView is built, so the first composition already sees the contact
        // taken from the arguments.
        viewModel.setContact(arguments)
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    ContactStatusScreen(viewModel, this@ContactStatusFragment::onBackPressed)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each onResume adds a new observer, so the removal in onPause keeps an event from running
        // twice after a pause and resume.
        viewModel.eventObservable.observe(this@ContactStatusFragment) { event ->
            event.execute(this@ContactStatusFragment, findNavController())
        }
    }

    /**
     * Passed to the screen as its back action, so going back pops this destination off the nav
     * stack.
     */
    fun onBackPressed() {
        findNavController().popBackStack()
    }

    override fun onPause() {
        viewModel.eventObservable.removeObservers(this@ContactStatusFragment)
        super.onPause()
    }
}
