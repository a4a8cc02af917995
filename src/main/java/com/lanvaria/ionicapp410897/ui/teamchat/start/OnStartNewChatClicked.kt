/*
 * A fragment event that, when executed, navigates along the new-teamchat-to-conversation action
 * and hands the chat uid to the destination.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.start

import android.os.Bundle
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class OnStartNewChatClicked(
    val chatUid: String
) : FragmentUIEvent<StartConversationTeamchatFragment>() {

    override fun doExecute(
        fragment: StartConversationTeamchatFragment,
        navController: NavController
    ) {
        val bundle = Bundle()
        // This is the same key that StartConversationTeamchatFragmentDirections writes for this
        // action.
        bundle.putString("conversationUid", chatUid)

        navController.navigate(
            R.id.action_newTeamchat_to_teamchatConversation, bundle
        )
    }
}
