/*
 * Navigates to a team chat conversation by its uid. It replaces any team chat conversation already
 * on the back stack rather than stacking another copy on top.
 */
package com.lanvaria.ionicapp410897.ui.mainActivity

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.MainActivity
import com.lanvaria.ionicapp410897.ui.MainActivityUIEvent

/**
 * UI event for navigating to the Teamchat Conversation Fragment
 * @param conversationUid ID of the conversation to be navigated to
 */
class NavigateToTeamchatConversationEvent(
    private val conversationUid: String
) : MainActivityUIEvent() {

    override fun doExecute(
        activity: MainActivity,
        navController: NavController
    ) {
        // With inclusive popUpTo on the same destination id, an open team chat entry and
        // everything above it are removed before the new one is pushed.
        navController.navigate(
            resId = R.id.fragmentTeamchatConversation,
            args = Bundle().apply {
                // The key is a literal here rather than a companion constant, so the destination
                // must read exactly conversationUid.
                putString("conversationUid", conversationUid)
            },
            navOptions = NavOptions.Builder()
                .setPopUpTo(
                    R.id.fragmentTeamchatConversation,
                    true
                ).build()
        )
    }
}
