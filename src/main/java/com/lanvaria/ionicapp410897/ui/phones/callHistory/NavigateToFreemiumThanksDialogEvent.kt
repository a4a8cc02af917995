/*
 * Shows the freemium thanks dialog with the cycle limit in minutes over the calls screen. It is
 * attached to the host activity's support fragment manager under a fixed tag, not through
 * navigation.
 */
package com.lanvaria.ionicapp410897.ui.phones.callHistory

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.ui.phones.freemium.dialogs.PhonesFreemiumThanksDialog
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateToFreemiumThanksDialogEvent(
    private val cycleLimitMinutes: Int
) : FragmentUIEvent<CallsFragment>() {

    override fun doExecute(fragment: CallsFragment, navController: NavController) {
        val dialog = PhonesFreemiumThanksDialog(cycleLimitMinutes)

        // The fragment must be attached to an AppCompatActivity, or this cast throws.
        with(fragment.activity as AppCompatActivity){
            dialog.show(
                supportFragmentManager,
                "PhonesFreemiumThanksDialog"
            )
        }
    }
}
