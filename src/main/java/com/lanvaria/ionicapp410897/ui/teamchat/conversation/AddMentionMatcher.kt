/*
 * Predicate holding one mention that returns true for any mention with the same uid, whatever its
 * position or text.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation

/**
 * Matches mentions by uid for addMention.
 */
private class AddMentionMatcher(
    private val movingMention: TeamchatComposerMention,
) : (TeamchatComposerMention) -> Boolean {
    override fun invoke(it: TeamchatComposerMention): Boolean = it.uid == movingMention.uid
}
