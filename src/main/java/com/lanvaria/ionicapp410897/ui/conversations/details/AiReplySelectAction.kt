/*
 * Turns a String callback into a no-argument action that passes state.aiReply, read at the moment
 * it is invoked.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

private class AiReplySelectAction(
    private val onAiReplySelected: (String) -> Unit,
    private val state: AiAssistantState
) : () -> Unit {
    override fun invoke() = onAiReplySelected(state.aiReply)
}
