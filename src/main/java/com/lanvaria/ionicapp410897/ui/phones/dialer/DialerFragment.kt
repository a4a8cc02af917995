/*
 * Shows a Compose dialer screen inside a fragment and routes every screen callback to
 * DialerViewModel. Picks made on other screens come back as fragment results registered in
 * onCreate and are passed to the view model. Navigation arguments seed the view model in onStart.
 * One-off events from the view model run against the nav controller only between onResume and
 * onPause.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore
import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.dto.phones.VoicePhoneNumberEntity
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@KoverIgnore
@AndroidEntryPoint
class DialerFragment : Hilt_DialerFragment() {
    /**
     * Scoped to this fragment by viewModels(), so the state survives configuration changes.
     */
    internal val viewModel: DialerViewModel by viewModels()

    companion object {
        const val RESULT_WITH_CONTACT_INFO =
            "result:fromWithContactInfo"
        const val RESULT_WITH_LOCATION =
            "result:withLocation"
        const val ARG_PHONE_NUMBER = "arg:phoneNumber"
        const val ARG_NAME = "arg:name"
        const val ARG_LOCATION = "arg:location"
        const val ARG_PODIUM_PHONE_NUMBER = "arg:voicePhoneNumber"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = content {
        // The screen only renders the collected state and forwards input, so all dialer logic
        // lives in the view model.
        AppTheme {
            DialerScreen(
                state = viewModel.observableState.collectAsStateWithLifecycle().value,
                onBackPressed = requireActivity().onBackPressedDispatcher::onBackPressed,
                onLocationClicked = viewModel::navigateToLocationList,
                onSearchClicked = viewModel::navigateToSearch,
                pasteNumber = viewModel::pasteNumber,
                addContact = viewModel::addContact,
                addChar = viewModel::addChar,
                deleteChar = viewModel::deleteChar,
                clearNumber = viewModel::clearNumber,
                onCall = viewModel::onClickCall,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setFragmentResultListener(RESULT_WITH_CONTACT_INFO) { _, result ->
            val phoneNumber = result.getString(ARG_PHONE_NUMBER)
            val name = result.getString(ARG_NAME)

            viewModel.updateSelectedContact(phoneNumber, name)
        }


        setFragmentResultListener(RESULT_WITH_LOCATION) { _, result ->
            val location: LocationModel? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.getParcelable(ARG_LOCATION, LocationModel::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    result.getParcelable(ARG_LOCATION)
                }
            val podiumLocation: VoicePhoneNumberEntity? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.getParcelable(ARG_PODIUM_PHONE_NUMBER, VoicePhoneNumberEntity::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    result.getParcelable(ARG_PODIUM_PHONE_NUMBER)
                }

            // A result without a location is ignored even if it carries a voice number, while the
            // voice number may be null.
            if (location != null) {
                viewModel.updateLocation(location = location, podiumPhoneNumber = podiumLocation)
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, not just the first, so the view model gets the same arguments again
        // after each return to this screen.
        viewModel.onStart(
            phoneNumber = arguments?.getString(ARG_PHONE_NUMBER),
            name = arguments?.getString(ARG_NAME)
        )
    }

    override fun onResume() {
        super.onResume()

        // Each resume adds a fresh observer, and onPause removes it, so events never run twice and
        // never run while paused.
        viewModel.observableEvents.observe(this) { event ->
            event.execute(this, findNavController())
        }
    }

    override fun onPause() {
        viewModel.observableEvents.removeObservers(this)

        super.onPause()
    }
}
