/*
 * Shows the location picker as a Compose screen inside a fragment, reading state from the picker
 * view model and sending user actions back to it. Both view models are scoped to the activity, so
 * contacts chosen on an earlier upload screen reach this one through the shared upload view model.
 * On Next, those contacts go to the picker's onNextClicked, and on success the upload view model
 * is reset. One-shot events are observed only between onResume and onPause and run against this
 * fragment and its nav controller.
 */
package com.lanvaria.ionicapp410897.ui.contacts.upload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LocationPickerFragment : Hilt_LocationPickerFragment() {

    private val contactUploadViewModel: ContactUploadViewModel by activityViewModels()

    private val locationPickerViewModel: LocationPickerViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the ComposeView detaches, so it follows the fragment's view being recreated.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Collection pauses while the lifecycle is below STARTED, so the screen does not
                // take in state while hidden.
                val viewState by locationPickerViewModel.observableViewState.collectAsStateWithLifecycle()

                AppTheme {
                    LocationPickerScreen(
                        state = viewState,
                        onLocationClicked = locationPickerViewModel::onLocationClicked,
                        onEndOfList = locationPickerViewModel::onEndOfList,
                        onBackClicked = { goBack() },
                        onNextClicked = {
                            locationPickerViewModel.onNextClicked(
                                contactsToUpload = contactUploadViewModel.getContactsToUpload(),
                                onSuccess = {
                                    contactUploadViewModel.reset()
                                })
                        }
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // A fresh observer is added on every resume; the matching removal in onPause keeps
        // repeated resumes from running each event more than once.
        locationPickerViewModel.observableEvents.observe(this) { event ->
            event.execute(this, findNavController())
        }
    }

    override fun onPause() {
        locationPickerViewModel.observableEvents.removeObservers(this)

        super.onPause()
    }
    // region Handle events
    private fun goBack() {
        findNavController().popBackStack()
    }
    // endregion
}
