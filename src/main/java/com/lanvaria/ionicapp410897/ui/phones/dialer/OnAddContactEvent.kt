/*
 * Opens the new-contact screen from the dialer and passes the typed number in a bundle under the
 * "arg:phoneNumber" key, so the destination must read that same key.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer

import androidx.core.os.bundleOf
import androidx.navigation.NavController

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class OnAddContactEvent(
    private val phoneNumber: String
) : FragmentUIEvent<DialerFragment>() {

    override fun doExecute(fragment: DialerFragment, navController: NavController) {
        navController.navigate(
            R.id.action_dialer_to_newContact,
            bundleOf("arg:phoneNumber" to phoneNumber)
        )
    }
}
