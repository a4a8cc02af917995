/*
 * Records a mention in composer text by start index, user uid and handle.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation

data class TeamchatComposerMention(
    val startIndex: Int,
    val userUid: String,
    val handle: String,
) {
    /**
     * Both bounds are strict, so with startIndex 5 and handle "bob", indices 6 to 8 match, while 5
     * and 9 do not.
     */
    fun containsIndex(index: Int): Boolean =
        index > startIndex && index < startIndex + handle.length + 1

    val mentionString: String get() = "{{mention:@$handle:$userUid}}"
}
