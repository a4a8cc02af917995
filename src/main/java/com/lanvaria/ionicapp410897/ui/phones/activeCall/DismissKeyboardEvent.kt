/*
 * Fragment UI event that asks the hosting PhonesActivity to hide the soft keyboard, using the
 * fragment's root view.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.ui.phones.PhonesActivity
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class DismissKeyboardEvent : FragmentUIEvent<ActiveCallFragment>() {
    override fun doExecute(fragment: ActiveCallFragment, navController: NavController) {
        val activity = fragment.activity as PhonesActivity
        // Does nothing when the fragment currently has no view.
        fragment.view?.let { activity.hideKeyboard(it) }
    }
}
