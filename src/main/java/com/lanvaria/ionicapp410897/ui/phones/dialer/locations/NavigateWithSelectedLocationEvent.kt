/*
 * A one-shot UI event sends the chosen location and its phone number back from the location list.
 * It posts them as a fragment result under a fixed key, then pops the screen.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer.locations

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.dto.phones.VoicePhoneNumberEntity
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateWithSelectedLocationEvent(
    private val location: LocationModel,
    private val podiumPhoneNumber: VoicePhoneNumberEntity
) : FragmentUIEvent<VoiceLocationListFragment>() {

    override fun doExecute(fragment: VoiceLocationListFragment, navController: NavController) {
        fragment.setFragmentResult(
            "result:withLocation",
            bundleOf(
                "arg:location" to location,
                "arg:voicePhoneNumber" to podiumPhoneNumber
            )
        )
        // This runs after setFragmentResult, so the result is already stored when the back
        // navigation happens. If the fragment has no activity, the back press is skipped.
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }

}
