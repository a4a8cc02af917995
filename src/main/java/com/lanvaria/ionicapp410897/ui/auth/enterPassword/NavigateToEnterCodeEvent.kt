/*
 * Navigates from the password screen to code entry, passing the MFA token and channel type as
 * bundle arguments.
 */
package com.lanvaria.ionicapp410897.ui.auth.enterPassword

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

class NavigateToEnterCodeEvent(private val mfaToken: MfaResponseModel) : FragmentUIEvent<EnterPasswordFragment>() {
    override fun doExecute(fragment: EnterPasswordFragment, navController: NavController) {
        // The receiving screen must read these exact keys; a null channelType is stored as a null
        // entry.
        navController.safeNavigate(
            R.id.fragmentEnterCode,
            bundleOf(
                "arg:mfaToken" to mfaToken.token,
                "arg:channelType" to mfaToken.channelType
            )
        )
    }
}
