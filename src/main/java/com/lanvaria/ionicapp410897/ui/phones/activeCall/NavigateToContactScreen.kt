/*
 * Fragment UI event that opens contact details in MainActivity for the given contact. When the
 * call has ended, the current activity is finished first; otherwise it stays open and the new
 * screen is marked as coming from an active call.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

import android.content.Intent
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.entities.GeneralContactEntity
import com.lanvaria.ionicapp410897.ui.MainActivity
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateToContactScreen(
    private val contact: GeneralContactEntity,
    private val isCallEnded: Boolean
) : FragmentUIEvent<ActiveCallFragment>() {
    override fun doExecute(fragment: ActiveCallFragment, navController: NavController) {
        val context = fragment.context ?: return

        with(Intent(context, MainActivity::class.java)) {
            putExtra("contactUid", contact.uid)
            action = "ACTION_OPEN_CONTACT_DETAILS"
            putExtra("arg:isCallEnded", isCallEnded)

            if (isCallEnded) {
                fragment.activity?.finish()
            } else {
                putExtra("FROM_ACTIVE_CALL", true)
                // NO_HISTORY keeps the opened MainActivity out of the back stack once the user
                // leaves it, so the still-running call screen is shown again.
                addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            }
            context.startActivity(this)
        }
    }
}
