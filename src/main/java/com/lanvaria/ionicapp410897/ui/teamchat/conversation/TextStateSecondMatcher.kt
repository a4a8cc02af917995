/*
 * Wraps one mention and matches others that share its uid, regardless of their other fields.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation

private class TextStateSecondMatcher(
    private val movingMention: TeamchatComposerMention,
) : (TeamchatComposerMention) -> Boolean {
    override fun invoke(it: TeamchatComposerMention): Boolean = it.uid == movingMention.uid
}
