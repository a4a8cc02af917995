/*
 * Immutable state of the assistant dialog: visibility, loading, the reply and quick replies
 * produced, and error details.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

data class AiAssistantState(
    val shouldShowAssistantDialog: Boolean = false,
    val isLoading: Boolean = false,
    val replyTo: List<String>? = null,
    val aiReply: String = "",
    val quickReplies: List<String> = emptyList(),
    val isError: Boolean = false,
    val exception: Exception? = null,
)
