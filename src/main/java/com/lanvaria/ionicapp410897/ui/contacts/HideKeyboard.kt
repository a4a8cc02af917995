/*
 * Event that asks the hosting MainActivity to hide the soft keyboard for the fragment's view, and
 * does nothing when that view is null.
 */
package com.lanvaria.ionicapp410897.ui.contacts

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.ui.MainActivity
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class HideKeyboard: FragmentUIEvent<NewContactFragment>() {
    override fun doExecute(fragment: NewContactFragment, navController: NavController) {
        (fragment.activity as MainActivity).hideKeyboard(fragment.view ?: return)
    }
}
