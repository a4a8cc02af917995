/*
 * Opens a conversation from a tapped message search result, reusing the conversation detail action
 * so the destination receives the message uid alongside its conversation.
 */
package com.lanvaria.ionicapp410897.ui.search

import android.os.Bundle
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

class OnMessageClickedEvent(val messageUid: String?, val conversationUid: String): FragmentUIEvent<SearchFragment>() {
    override fun doExecute(fragment: SearchFragment, navController: NavController) {
        val bundle = Bundle().apply {
                putString("arg:messageUid", messageUid)
                // conversationUid is non-null here, unlike in OnConversationClickEvent, so this
                // key always carries a value.
                putString("conversationUid", conversationUid)
        }
        navController.safeNavigate(R.id.action_search_to_conversation_detail, bundle)
    }
}
