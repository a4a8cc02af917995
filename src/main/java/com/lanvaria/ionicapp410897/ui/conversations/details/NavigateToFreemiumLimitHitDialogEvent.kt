/*
 * Shows the freemium limit-hit dialog for one phone number over the conversation detail screen,
 * going through the activity's fragment manager instead of the NavController.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController

import com.lanvaria.ionicapp410897.ui.phones.freemium.dialogs.PhonesFreemiumLimitHitDialog
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateToFreemiumLimitHitDialogEvent(private val phoneNumber: String) :
    FragmentUIEvent<ConversationDetailFragment>() {
    override fun doExecute(fragment: ConversationDetailFragment, navController: NavController) {
        // The cast assumes the host activity is an AppCompatActivity; any other host throws a
        // ClassCastException before the dialog is shown.
        PhonesFreemiumLimitHitDialog(phoneNumber).show(
            (fragment.activity as AppCompatActivity).supportFragmentManager,
            "PhonesFreemiumLimitHitDialog"
        )
    }
}
