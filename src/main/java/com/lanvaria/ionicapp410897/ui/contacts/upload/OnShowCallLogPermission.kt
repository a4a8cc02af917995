/*
 * UI event on ContactsUploadFragment whose execution does nothing, using neither the fragment nor
 * the navigation controller.
 */
package com.lanvaria.ionicapp410897.ui.contacts.upload

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class OnShowCallLogPermission : FragmentUIEvent<ContactsUploadFragment>() {
    override fun doExecute(fragment: ContactsUploadFragment, navController: NavController) {}
}
