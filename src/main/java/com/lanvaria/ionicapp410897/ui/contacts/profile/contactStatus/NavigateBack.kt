/*
 * Hands the chosen status back to the previous screen as a fragment result holding its name, emoji
 * and uid, then leaves through onBackPressed.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile.contactStatus

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.dto.ContactStatus
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateBack(
    private val newStatus: ContactStatus
): FragmentUIEvent<ContactStatusFragment>() {
    override fun doExecute(fragment: ContactStatusFragment, navController: NavController) {
        fragment.setFragmentResult(
            "arg:newContactStatus",
            bundleOf(
                "arg:newContactStatusName" to newStatus.name,
                "arg:newContactStatusEmoji" to newStatus.emoji,
                "arg:newContactStatusUid" to newStatus.uid
            )
        )

        // Setting the result first leaves it pending for the previous screen's listener when that
        // screen becomes active.
        fragment.onBackPressed()
    }
}
