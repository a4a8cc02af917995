/*
 * Ignores each message's text and only asks the model to handle a socket event.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation

private class SocketMessageHandler(
    private val model: TeamchatConversationViewModel,
) : (String) -> Unit {
    override fun invoke(message: String) {
        model.handleSocketMessageEvent()
    }
}
