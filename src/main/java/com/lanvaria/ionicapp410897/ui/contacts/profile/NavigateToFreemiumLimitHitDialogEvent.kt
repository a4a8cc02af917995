/*
 * Fragment event that shows the phones freemium limit dialog for a phone number on the activity's
 * support fragment manager, without using the nav controller.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController

import com.lanvaria.ionicapp410897.ui.phones.freemium.dialogs.PhonesFreemiumLimitHitDialog
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateToFreemiumLimitHitDialogEvent(private val phoneNumber: String) : FragmentUIEvent<ContactProfileFragment>() {


    override fun doExecute(fragment: ContactProfileFragment, navController: NavController) {
        val dialog = PhonesFreemiumLimitHitDialog(phoneNumber)
        // The cast throws if the fragment has no activity or its activity is not an
        // AppCompatActivity.
        dialog.show((fragment.activity as AppCompatActivity).supportFragmentManager, "PhonesFreemiumLimitHitDialog")
    }

}
