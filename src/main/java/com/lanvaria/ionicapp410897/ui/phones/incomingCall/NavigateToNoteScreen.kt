/*
 * Launches the main activity from the incoming-call fragment with a new-note action and the
 * channel type, channel unique id and sender name the note screen needs.
 */
package com.lanvaria.ionicapp410897.ui.phones.incomingCall

import android.content.Intent
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.ui.MainActivity
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateToNoteScreen(
    private val channelType: String,
    private val channelUniqueId: String,
    private val sender: String,
) : FragmentUIEvent<IncomingCallFragment>(){
    override fun doExecute(fragment: IncomingCallFragment, navController: NavController) {
        val context = fragment.context ?: return
        Intent(context, MainActivity::class.java).apply {
            putExtra("arg:channelType", channelType)
            putExtra("arg:channelUniqueId", channelUniqueId)
            putExtra("arg:senderName", sender)
            // Unlike the contact and conversation events, the incoming-call marker here uses an
            // arg: key instead of FROM_INCOMING_CALL.
            putExtra("arg:navigatingFromIncomingCall", true)
            flags = Intent.FLAG_ACTIVITY_NO_HISTORY
            action = "ACTION_OPEN_NEW_NOTE"

        }.also { context.startActivity(it) }
    }
}
