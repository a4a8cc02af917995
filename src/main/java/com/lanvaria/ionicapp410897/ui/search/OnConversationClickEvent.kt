/*
 * Navigates from search to the conversation detail destination when a conversation result is
 * tapped, carrying whichever identifiers it was given.
 */
package com.lanvaria.ionicapp410897.ui.search

import android.os.Bundle
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

class OnConversationClickEvent(val conversationId: String?, val conversationUid: String?): FragmentUIEvent<SearchFragment>() {
    override fun doExecute(fragment: SearchFragment, navController: NavController) {
        val bundle = Bundle().apply {
            // Both values may be null; Bundle.putString then stores a null entry under the key
            // rather than leaving the key out.
            putString("arg:conversationId", conversationId)
            putString("conversationUid", conversationUid)
        }

        navController.safeNavigate(R.id.action_search_to_conversation_detail, bundle)
    }
}
