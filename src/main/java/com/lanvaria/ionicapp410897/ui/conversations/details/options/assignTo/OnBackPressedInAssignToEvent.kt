/*
 * UI event that, when executed against the fragment, forwards a back press to its host activity.
 * It does nothing if the fragment has no activity.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.assignTo

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class OnBackPressedInAssignToEvent : FragmentUIEvent<AssignToFragment>() {
    override fun doExecute(fragment: AssignToFragment, navController: NavController) {
        // navController is not used here. Going back is left to the activity's own back handling.
        fragment.activity?.onBackPressed()
    }

}
