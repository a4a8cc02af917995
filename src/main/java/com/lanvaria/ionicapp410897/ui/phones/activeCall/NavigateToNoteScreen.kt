/*
 * Builds an intent that opens MainActivity with action ACTION_OPEN_NEW_NOTE, carrying the channel
 * type, channel id, sender name and whether the call ended. An ended call finishes the hosting
 * activity; a live call instead marks the launch as coming from an active call.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

import android.content.Intent
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.ui.MainActivity
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateToNoteScreen(
    private val channelType: String,
    private val channelUniqueId: String,
    private val sender: String,
    private val isCallEnded: Boolean
) : FragmentUIEvent<ActiveCallFragment>() {

    override fun doExecute(fragment: ActiveCallFragment, navController: NavController) {

        // A detached fragment has no context, so the event is dropped and nothing is launched.
        val context = fragment.context ?: return
        val intent = Intent(context, MainActivity::class.java).apply {
            putExtra("arg:channelType", channelType)
            putExtra("arg:channelUniqueId", channelUniqueId)
            putExtra("arg:senderName", sender)
            action = "ACTION_OPEN_NEW_NOTE"
            putExtra("arg:isCallEnded", isCallEnded)

            // If call is ended, don't add navigatingFromActiveCall flag
            if (isCallEnded) {
                // Finish the current activity
                fragment.activity?.finish()
            } else {
                // Only add navigatingFromActiveCall flag if the call is still active
                putExtra("arg:navigatingFromActiveCall", true)
                // MainActivity is not kept in history once left, while the call activity stays
                // open underneath.
                addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            }
        }
        context.startActivity(intent)
    }
}
