/*
 * Shows the freemium limit-hit dialog for the given phone number over the calls screen. It is
 * attached to the host activity's support fragment manager under a fixed tag, not through
 * navigation.
 */
package com.lanvaria.ionicapp410897.ui.phones.callHistory

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.ui.phones.freemium.dialogs.PhonesFreemiumLimitHitDialog
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateToFreemiumLimitHitDialogEvent(
    private val phoneNumber: String
) : FragmentUIEvent<CallsFragment>() {

    override fun doExecute(fragment: CallsFragment, navController: NavController) {
        val dialog = PhonesFreemiumLimitHitDialog(phoneNumber)

        // The fragment must be attached to an AppCompatActivity, or this cast throws.
        with(fragment.activity as AppCompatActivity){
            dialog.show(
                supportFragmentManager,
                "PhonesFreemiumLimitHitDialog"
            )
        }
    }
}
