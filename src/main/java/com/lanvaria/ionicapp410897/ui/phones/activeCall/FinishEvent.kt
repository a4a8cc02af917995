/*
 * Fragment UI event that closes the activity hosting ActiveCallFragment, and does nothing if the
 * fragment is detached.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class FinishEvent : FragmentUIEvent<ActiveCallFragment>() {
    override fun doExecute(fragment: ActiveCallFragment, navController: NavController) {
        fragment.activity?.finish()
    }
}
