package com.lanvaria.ionicapp410897.ui.teamchat.conversation

/**
 * One emoji reaction on a chat item. emoji is the glyph and emojiUnicode its code points; count
 * is changed in place when the user removes a reaction. isLocal marks a reaction made on this
 * device and not yet read back from the server.
 */
data class TeamchatReactionModel(
    val uid: String,
    val emoji: String?,
    val emojiUnicode: String?,
    val name: String?,
    var count: Int,
    val users: List<TeamchatUserModel>,
    val isSelected: Boolean?,
    val chatItemUid: String,
    val skin: String?,
    val isLocal: Boolean = false
)
