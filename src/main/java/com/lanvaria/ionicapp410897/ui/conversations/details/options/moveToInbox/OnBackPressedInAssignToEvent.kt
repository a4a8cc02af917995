package com.lanvaria.ionicapp410897.ui.conversations.details.options.moveToInbox

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

/**
 * Goes back by forwarding to the host activity's back handling, and does nothing when the fragment
 * has no activity.
 */
class OnBackPressedInAssignToEvent: FragmentUIEvent<MoveToInboxFragment>() {
    override fun doExecute(fragment: MoveToInboxFragment, navController: NavController) {
        fragment.activity?.onBackPressed()
    }
}
