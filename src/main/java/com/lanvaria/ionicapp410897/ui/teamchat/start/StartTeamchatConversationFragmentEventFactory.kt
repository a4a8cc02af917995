/*
 * Injectable factory that wraps a chat uid in an OnStartNewChatClicked navigation event.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.start

import javax.inject.Inject

class StartTeamchatConversationFragmentEventFactory @Inject constructor() {

    fun createOnStartNewChatClick(chatUid: String) =
        OnStartNewChatClicked(chatUid)
}
