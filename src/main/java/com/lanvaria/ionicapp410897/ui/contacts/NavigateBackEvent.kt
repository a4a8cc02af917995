/*
 * Event that hands a name and phone number back to the previous screen as a fragment result, then
 * navigates back.
 */
package com.lanvaria.ionicapp410897.ui.contacts

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateBackEvent(
    private val name: String?,
    private val phoneNumber: String?,
): FragmentUIEvent<NewContactFragment>() {
    override fun doExecute(fragment: NewContactFragment, navController: NavController) {
        // The result is set before going back, so it is stored under this request key for its
        // listener. Either value may be null.
        fragment.setFragmentResult("result:fromWithContactInfo", bundleOf(
            "arg:phoneNumber" to phoneNumber,
            "arg:name" to name
        ))
        // If the fragment is detached and has no activity, no back navigation happens.
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
