/*
 * Fragment UI event that navigates to the transfers screen and passes the location uid along as a
 * navigation argument.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateToCallTransferEvent(private val locationUid: String?) : FragmentUIEvent<ActiveCallFragment>() {
    override fun doExecute(fragment: ActiveCallFragment, navController: NavController) {
        val destinationId = R.id.action_fragmentActiveCall_to_transfersFragment
        // The destination must read this exact key; a null uid is still put into the bundle under
        // it.
        val args = bundleOf("arg:locationUid" to locationUid)
        navController.navigate(destinationId, args)
    }
}
