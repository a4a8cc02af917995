/*
 * Shows the freemium learn-more dialog over the calls screen without going through navigation. The
 * dialog is attached to the host activity's support fragment manager under a fixed tag.
 */
package com.lanvaria.ionicapp410897.ui.phones.callHistory

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.ui.phones.freemium.dialogs.PhonesFreemiumLearnMoreDialog
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateToFreemiumLearnMoreDialogEvent : FragmentUIEvent<CallsFragment>() {

    override fun doExecute(fragment: CallsFragment, navController: NavController) {
        val dialog = PhonesFreemiumLearnMoreDialog()

        // The fragment must be attached to an AppCompatActivity, or this cast throws.
        with(fragment.activity as AppCompatActivity){
            dialog.show(
                supportFragmentManager,
                "PhonesFreemiumLearnMoreDialog"
            )
        }
    }
}
