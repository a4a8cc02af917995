/*
 * Launches the main activity from the incoming-call fragment with the contact's uid, an
 * incoming-call marker and an open-contact-details action, so the receiving activity can route to
 * that contact.
 */
package com.lanvaria.ionicapp410897.ui.phones.incomingCall

import android.content.Intent
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.entities.GeneralContactEntity
import com.lanvaria.ionicapp410897.ui.MainActivity
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateToContactScreen(
    private val contact: GeneralContactEntity,
) : FragmentUIEvent<IncomingCallFragment>(){
    override fun doExecute(fragment: IncomingCallFragment, navController: NavController) {
        // A detached fragment has no context, so the event does nothing.
        val context = fragment.context ?: return
        Intent(context, MainActivity::class.java).apply {
            putExtra("contactUid", contact.uid)
            putExtra("FROM_INCOMING_CALL", true)
            flags = Intent.FLAG_ACTIVITY_NO_HISTORY
            action = "ACTION_OPEN_CONTACT_DETAILS"

        }.also { context.startActivity(it) }
    }
}
