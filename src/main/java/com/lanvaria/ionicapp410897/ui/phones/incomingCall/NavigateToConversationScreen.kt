/*
 * Launches the main activity from the incoming-call fragment with an open-conversation action, the
 * conversation id, the whole contact and the incoming-call marker.
 */
package com.lanvaria.ionicapp410897.ui.phones.incomingCall

import android.content.Intent
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.entities.ContactEntity
import com.lanvaria.ionicapp410897.ui.MainActivity
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateToConversationScreen(
    private val conversationId: String,
    private val contact: ContactEntity,
) : FragmentUIEvent<IncomingCallFragment>(){
    override fun doExecute(fragment: IncomingCallFragment, navController: NavController) {
        val context = fragment.context ?: return
        Intent(context, MainActivity::class.java).apply {
            putExtra("arg:conversationId", conversationId)
            // The contact travels as an extra, which compiles only because ContactEntity is
            // Parcelable or Serializable.
            putExtra("arg:contact", contact)
            putExtra("FROM_INCOMING_CALL", true)
            // No-history drops the opened screen from the back stack once the user leaves it.
            flags = Intent.FLAG_ACTIVITY_NO_HISTORY
            action = "ACTION_OPEN_CONVERSATION"

        }.also { context.startActivity(it) }
    }
}
