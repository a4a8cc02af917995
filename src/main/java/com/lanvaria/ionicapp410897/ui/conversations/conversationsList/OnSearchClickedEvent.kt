/*
 * Opens search from the conversations list and tells it whether to search across all locations.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList

import android.os.Bundle
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

class OnSearchClickedEvent(private val isAllLocations: Boolean?) : FragmentUIEvent<ConversationsListFragment>() {
    /**
     * Built once at construction, so every execution sends the same bundle; only true stays true,
     * so null or false gives isAllLocations=false.
     */
    val args = Bundle().apply { putBoolean("isAllLocations", isAllLocations == true) }

    override fun doExecute(fragment: ConversationsListFragment, navController: NavController) {
        safeNavigate(navController, R.id.action_conversations_list_to_search, args)
    }
}
