/*
 * Shows the contacts Compose screen and, only while resumed, runs each event from its view model
 * against this fragment and its navigation controller.
 */
package com.lanvaria.ionicapp410897.ui.contacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.navigation.fragment.findNavController
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@KoverIgnore
@AndroidEntryPoint
class ContactsFragment : Hilt_ContactsFragment() {
    @Inject
    lateinit var viewModelFactory: ContactsViewModel.AssistedFactory
    /**
     * Built lazily through the injected factory, so it must not be read before Hilt injects fields
     * in onAttach.
     */
    val viewModel: ContactsViewModel by viewModels {
        ContactsViewModel.Companion.provideFactory(viewModelFactory, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView {
        return content {
            AppTheme {
                ContactsScreen(viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Added on each resume and removed in onPause, so observers don't pile up across resumes.
        viewModel.eventObservable.observe(this){ it.execute(this, findNavController())}
        viewModel.checkForUploadingContacts()
        // Both calls repeat on every resume.
        viewModel.refreshContacts()
    }

    override fun onPause() {
        viewModel.eventObservable.removeObservers(this)
        super.onPause()
    }
}
