/*
 * Hides the soft keyboard for the update-contact fragment by handing its root view to the host
 * MainActivity's hideKeyboard.
 */
package com.lanvaria.ionicapp410897.ui.contacts.updateContact

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.ui.MainActivity
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class HideKeyboard : FragmentUIEvent<UpdateContactFragment>() {

    override fun doExecute(fragment: UpdateContactFragment, navController: NavController) {
        // The cast throws if the fragment has no activity or its activity is not a MainActivity.
        val mainActivity = fragment.activity as MainActivity
        // When the fragment has no view, nothing is called.
        fragment.view?.let { mainActivity.hideKeyboard(it) }
    }
}
