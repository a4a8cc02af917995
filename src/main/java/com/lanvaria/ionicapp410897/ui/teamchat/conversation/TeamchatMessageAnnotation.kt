package com.lanvaria.ionicapp410897.ui.teamchat.conversation

/**
 * A span inside a message body that is drawn apart from the plain text. startIndex is an offset
 * into the body.
 */
sealed class TeamchatMessageAnnotation {
    abstract val startIndex: Int

    data class Mention(
        override val startIndex: Int,
        val uid: String,
        val handle: String,
        val rawLength: Int
    ) : TeamchatMessageAnnotation()

    data class Link(
        override val startIndex: Int,
        val url: String
    ) : TeamchatMessageAnnotation()
}
