/*
 * Wraps the action from the all-set screen to the calls screen as NavDirections that carry only an
 * action id and no arguments.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.allSet

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvaria.ionicapp410897.R

class AllSetFragmentDirections private constructor() {
    companion object {
        fun actionAllSetToCalls(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.action_allSet_to_calls,
        )
    }
}
