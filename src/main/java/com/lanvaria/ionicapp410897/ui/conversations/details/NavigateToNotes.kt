/*
 * Opens the notes screen from conversation detail, passing the note location together with the
 * channel type, channel id and sender of the conversation.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import android.os.Bundle
import androidx.navigation.NavController

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

class NavigateToNotes(
    private val noteLocationUid: String,
    private val channelType: String,
    private val channelUniqueId: String,
    private val sender: String
) : FragmentUIEvent<ConversationDetailFragment>() {
    override fun doExecute(fragment: ConversationDetailFragment, navController: NavController) {
        val args = Bundle()
        // The property noteLocationUid is stored under the key arg:noteLocationId, and sender is
        // stored under arg:senderName, so the destination must read these exact keys.
        args.putString("arg:noteLocationId", noteLocationUid)
        args.putString("arg:channelType", channelType)
        args.putString("arg:channelUniqueId", channelUniqueId)
        args.putString("arg:senderName", sender)
        navController.safeNavigate(R.id.action_conversationDetail_to_notes, args)
    }
}
