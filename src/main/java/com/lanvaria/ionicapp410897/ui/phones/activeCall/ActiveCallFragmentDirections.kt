/*
 * Supplies the two navigation actions leaving the active call screen, one to the hold list and one
 * to transfers, and neither carries arguments.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvaria.ionicapp410897.R

class ActiveCallFragmentDirections private constructor() {
    companion object {
        fun actionFragmentActiveCallToHoldListFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_fragmentActiveCall_to_holdListFragment)

        fun actionFragmentActiveCallToTransfersFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_fragmentActiveCall_to_transfersFragment)
    }
}
