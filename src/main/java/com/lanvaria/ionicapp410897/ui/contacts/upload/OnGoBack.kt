/*
 * UI event that leaves ContactsUploadFragment by popping the top entry off the navigation back
 * stack.
 */
package com.lanvaria.ionicapp410897.ui.contacts.upload

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class OnGoBack : FragmentUIEvent<ContactsUploadFragment>() {
    override fun doExecute(fragment: ContactsUploadFragment, navController: NavController) {
        navController.popBackStack()
    }
}
