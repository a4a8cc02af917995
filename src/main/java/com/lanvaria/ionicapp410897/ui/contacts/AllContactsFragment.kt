/*
 * Shows the all-contacts Compose screen in a fragment, using a view model built from the injected
 * assisted factory with the flag true. View-model events are observed only while the fragment is
 * resumed, and each one runs against this fragment and its nav controller. The screen's back
 * callback pops the back stack.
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
class AllContactsFragment : Hilt_AllContactsFragment() {

    @Inject
    lateinit var viewModelFactory: ContactsViewModel.AssistedFactory

    /**
     * Created lazily on first access, after Hilt has injected the factory, so the factory is set
     * by the time the view model is built.
     */
    private val viewModel: ContactsViewModel by viewModels {
        ContactsViewModel.provideFactory(viewModelFactory, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = content {
        AppTheme {
            AllContactsScreen(viewModel, ::goBack)
        }
    }

    override fun onResume() {
        super.onResume()
        // Attached in onResume and removed in onPause, so events are handled only while the
        // fragment is resumed.
        viewModel.eventObservable.observe(this) { event ->
            event.execute(this, findNavController())
        }
    }

    override fun onPause() {
        viewModel.eventObservable.removeObservers(this)
        super.onPause()
    }

    private fun goBack() {
        findNavController().popBackStack()
    }

}
