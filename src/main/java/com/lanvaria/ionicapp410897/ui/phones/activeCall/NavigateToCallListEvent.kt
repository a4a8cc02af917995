/*
 * Fragment UI event that follows a navigation action from the active-call screen to the hold list
 * screen, passing no arguments.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateToCallListEvent : FragmentUIEvent<ActiveCallFragment>() {
    override fun doExecute(fragment: ActiveCallFragment, navController: NavController) {
        val destinationId = R.id.action_fragmentActiveCall_to_holdListFragment
        navController.navigate(destinationId)
    }
}
