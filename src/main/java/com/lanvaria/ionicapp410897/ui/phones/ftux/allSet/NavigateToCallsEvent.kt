/*
 * When run against the all-set fragment, navigates to calls by following the navigation action
 * whose id is action_allSet_to_calls.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.allSet

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateToCallsEvent : FragmentUIEvent<AllSetFragment>() {
    override fun doExecute(fragment: AllSetFragment, navController: NavController) {
        navController.navigate(R.id.action_allSet_to_calls)
    }
}
