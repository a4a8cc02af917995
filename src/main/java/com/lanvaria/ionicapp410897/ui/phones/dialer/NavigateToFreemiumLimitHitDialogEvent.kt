/*
 * Shows the free-tier limit dialog for the given number over the dialer, using the host activity's
 * support fragment manager. The event runs against the dialer fragment, and navController is not
 * used.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController

import com.lanvaria.ionicapp410897.ui.phones.freemium.dialogs.PhonesFreemiumLimitHitDialog
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateToFreemiumLimitHitDialogEvent(
    private val phoneNumber: String
) : FragmentUIEvent<DialerFragment>() {

    override fun doExecute(fragment: DialerFragment, navController: NavController) {
        PhonesFreemiumLimitHitDialog(phoneNumber)
            .show(
                (fragment.activity as AppCompatActivity).supportFragmentManager,
                "PhonesFreemiumLimitHitDialog"
            )
    }
}
